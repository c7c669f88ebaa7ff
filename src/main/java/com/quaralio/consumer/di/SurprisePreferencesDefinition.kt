/*
 * Constructs the preferences object from its single dependency, resolved by type.
 */
package com.quaralio.consumer.di

import app.prefs2.SurprisePreferences
import org.koin.core.definition.Definition

val SurprisePreferencesDefinition: Definition<SurprisePreferences> = {
    SurprisePreferences(
        get()
    )
}
