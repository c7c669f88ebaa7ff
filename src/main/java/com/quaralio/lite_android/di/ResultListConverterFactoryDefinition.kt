package com.quaralio.lite_android.di

import app.network.converter.ResultListConverterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object ResultListConverterFactoryDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Built with no arguments. Because p2 is ignored, callers cannot configure this factory.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = ResultListConverterFactory()
}
