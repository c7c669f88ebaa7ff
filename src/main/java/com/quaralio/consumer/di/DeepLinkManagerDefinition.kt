/*
 * Wires the deep link manager to its two API services and preference provider, all resolved by
 * type.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.io.deep_link.DeepLinkManager
import org.koin.core.definition.Definition

val DeepLinkManagerDefinition: Definition<DeepLinkManager> = {
    DeepLinkManager(
        profileApiService = get(),
        deepLinkApiService = get(),
        preferenceProvider = get()
    )
}
