/*
 * Constructs the context localizer from the context that the container resolves by type.
 */
package com.quaralio.consumer.di

import app.core.lib.common.locale.ContextLocalizer
import org.koin.core.definition.Definition

val ContextLocalizerDefinition: Definition<ContextLocalizer> = {
    ContextLocalizer(
        context = get()
    )
}
