package com.quaralio.lite_android.di

import app.auth.ChannelRefreshTrigger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object ChannelRefreshTriggerDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Takes no dependencies, so nothing else in the graph must exist first.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = ChannelRefreshTrigger()
}
