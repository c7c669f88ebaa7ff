package com.quaralio.lite_android.di

import org.koin.dsl.module

/*
 * Interim, while the lite screens come into the build part by part: each module below stands here
 * empty until its own file (which registers other parts' classes that don't compile yet) enters
 * the build, so that allModules, LiteActivity and the base screens compile meanwhile. A line goes
 * when its module's file comes in; this file goes with the last line.
 */

val feedModule = module { }
