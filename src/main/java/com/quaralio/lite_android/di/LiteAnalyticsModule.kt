package com.quaralio.lite_android.di

import org.koin.dsl.module

/**
 * The lite half's analytics module, loaded with the consumer modules at the start. The lite
 * analytics (AnalyticsLogger) are static and set up by LiteActivity, so it holds no definitions.
 */
val liteAnalyticsModule = module { }
