/*
 * Function0 that fetches a ResourceProvider from Koin on each invoke call through the given
 * component.
 */
package com.quaralio.lite_android.network.adapter.error

import app.prefs.ResourceProvider
import org.koin.core.KoinComponent
import org.koin.core.get

private class ResourceProviderInject(private val component: KoinComponent) : Function0<ResourceProvider> {
    override fun invoke(): ResourceProvider = component.get()
}
