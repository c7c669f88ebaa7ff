package com.quaralio.lite_android.di

import app.share.api.ShareApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object ShareApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Each invoke builds a new ShareApi proxy. Retrofit.create throws unless ShareApi is an
    * interface.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(ShareApi::class.java)
}
