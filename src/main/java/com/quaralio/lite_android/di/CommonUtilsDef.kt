/*
 * Builds the ResourceProviderHolder that CommonUtilsBlock declares, wrapping the unqualified
 * ResourceProvider taken from the scope; the definition parameters are ignored.
 */
package com.quaralio.lite_android.di

import app.prefs.ResourceProvider
import app.resources.ResourceProviderHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class CommonUtilsDef : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return ResourceProviderHolder(scope.get<ResourceProvider>(ResourceProvider::class, null, null))
    }
    companion object {
        val instance = CommonUtilsDef()
    }
}
