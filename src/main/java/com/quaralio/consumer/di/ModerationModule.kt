/*
 * Builds moderation objects: each ModerationInteractor gets a fresh ConfigApi and the
 * SurprisePreferences.
 */
package com.quaralio.consumer.di

import app.moderation.interactor.ModerationInteractor
import app.net.api.ConfigApi
import app.prefs2.SurprisePreferences
import retrofit2.Retrofit
import org.koin.core.qualifier.named
import org.koin.dsl.module

val moderationModule = module {
    factory<ModerationInteractor> {
        ModerationInteractor(
            get<ConfigApi>(),
            get<SurprisePreferences>()
        )
    }
    factory<ConfigApi> {
        // Resolution fails unless a Retrofit is registered under exactly this qualifier.
        get<Retrofit>(named("RETROFIT_CONSUMER_NO_AUTH")).create(
            ConfigApi::
            class.java
        )
    }
}
