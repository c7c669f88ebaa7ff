/*
 * Registers in the module's root scope a single ResourceProviderHolder, built by CommonUtilsDef,
 * with no qualifier and no secondary types; as Kind.Single it is created once and then shared.
 */
package com.quaralio.lite_android.di

import app.resources.ResourceProviderHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

class CommonUtilsBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            rootScope.save(BeanDefinition(rootScope, ResourceProviderHolder::class, null, CommonUtilsDef.instance,
                    Kind.Single, emptyList(), makeOptions(false, false)))
        }
    }
    companion object {
        val instance = CommonUtilsBlock()
    }
}
