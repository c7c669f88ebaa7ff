package com.quaralio.consumer.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import kotlin.jvm.functions.Function0

// Supplies the parameters for the "sent" feed source
class SentSourceParametersFactory(val drafts:Int, val items:List<*>):Function0<DefinitionParameters> {
    /**
     * The order must match the (drafts, items) destructuring of the "sent" definition.
     */
    override fun invoke(): DefinitionParameters {
        return parametersOf(drafts, items)
    }
}
