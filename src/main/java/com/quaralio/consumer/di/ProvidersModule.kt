package com.quaralio.consumer.di

import org.koin.dsl.module

/**
 * Each entry is a single, so every consumer shares one instance for the container's lifetime.
 */
val providersModule = module {
    single(definition = SurprisePreferencesDefinition)

    single(definition = DatabaseHolderDefinition)

    single(definition = GooglePayManagerDefinition)

    single(definition = DeepLinkManagerDefinition)

    single(definition = AppUpdateControllerDefinition)

    single(definition = ReviewPrompterDefinition)

    single(definition = ContextLocalizerDefinition)
}
