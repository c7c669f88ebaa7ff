/*
 * Builds a fresh VideoInfoInteractor per request from two type-resolved dependencies.
 */
package com.quaralio.consumer.di

import app.moderation.info.VideoInfoInteractor
import org.koin.core.module.Module

val DataSourceModule13: Module.() -> kotlin.Unit = {
    factory<VideoInfoInteractor> {
        VideoInfoInteractor(get(), get())
    }
}
