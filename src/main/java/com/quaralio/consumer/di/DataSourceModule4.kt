/*
 * Builds a new ProfileDataSource for each request, passing context, APIs, feed service,
 * preferences, registry and DAO, each resolved by its declared type.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.ProfileDataSource
import org.koin.core.module.Module

val DataSourceModule4: Module.() -> kotlin.Unit = {
    factory<ProfileDataSource> {
        ProfileDataSource(
            context = get(),
            profileApi = get(),
            feedService = get(),
            preferences = get(),
            feedInstanceRegistry = get(),
            profileDao = get(),
        )
    }
}
