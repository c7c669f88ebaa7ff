/*
 * Constructs the database holder from its single dependency, resolved by type.
 */
package com.quaralio.consumer.di

import app.database.DatabaseHolder
import org.koin.core.definition.Definition

val DatabaseHolderDefinition: Definition<DatabaseHolder> = {
        DatabaseHolder(
            get()
        )
    }
