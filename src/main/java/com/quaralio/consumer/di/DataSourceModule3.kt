/*
 * Builds a new CommentsDataSource for each request from two type-resolved dependencies.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.video.comments.CommentsDataSource
import org.koin.core.module.Module

val DataSourceModule3: Module.() -> kotlin.Unit = {
    factory<CommentsDataSource> {
        CommentsDataSource(get(), get())
    }
}
