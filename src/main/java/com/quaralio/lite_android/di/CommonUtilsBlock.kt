package com.quaralio.lite_android.di

import app.resources.ResourceProviderHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import y1.e.b.g.a_2

/**
 * Registers ResourceProviderHolder as one shared instance with no qualifier and no secondary
 * types.
 */
class CommonUtilsBlock : Function1<a_2, Unit> {
    override fun invoke(module: a_2) {
        with(module) {
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ResourceProviderHolder::class, null, CommonUtilsDef.instance,
                    Kind.Single, emptyList(), a(false, false)), false, 2)
        }
    }
    companion object {
        val instance = CommonUtilsBlock()
    }
}
