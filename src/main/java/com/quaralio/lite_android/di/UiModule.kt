/*
 * Declares an empty Koin module; loading it registers no definitions.
 */
@file:JvmName("ModulesKt")
@file:JvmMultifileClass

package com.quaralio.lite_android.di

import org.koin.dsl.module

val uiModule = module {
}
