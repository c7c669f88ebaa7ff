/*
 * Registers app-wide providers as singles, so each is built once and shared by every later lookup
 * in the container.
 */
package com.quaralio.consumer.di

import org.koin.core.module.Module

val providersKoinModule: Module.() -> Unit = {
    single(definition = SurprisePreferencesDefinition)

    single(definition = DatabaseHolderDefinition)

    single(definition = GooglePayManagerDefinition)

    single(definition = DeepLinkManagerDefinition)

    single(definition = AppUpdateControllerDefinition)

    single(definition = ReviewPrompterDefinition)

    single(definition = ContextLocalizerDefinition)
}
