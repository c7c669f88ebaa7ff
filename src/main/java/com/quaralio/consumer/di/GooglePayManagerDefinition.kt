/*
 * Constructs the Google Pay manager from the context resolved by type.
 */
package com.quaralio.consumer.di

import app.feature.common.GooglePayManager
import org.koin.core.definition.Definition

val GooglePayManagerDefinition: Definition<GooglePayManager> = {
    GooglePayManager(
        context = get()
    )
}
