package com.quaralio.lite_android.di

import app.prefs.ResourceProvider
import app.resources.ResourceProviderHolder
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

/**
 * Builds ResourceProviderHolder from the unqualified ResourceProvider. The parameters argument is
 * ignored.
 */
class CommonUtilsDef : Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        return ResourceProviderHolder(scope.a<ResourceProvider>(ResourceProvider::class, null, null))
    }
    companion object {
        val instance = CommonUtilsDef()
    }
}
