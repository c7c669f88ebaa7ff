/*
 * Builds a SessionManagerImpl for Koin from three dependencies resolved out of the requesting
 * scope.
 */
package com.quaralio.lite_android.di

import app.auth.SessionManagerImpl
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object SessionManagerDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * The first two arguments are resolved by inferred type alone, while the third must be the Gson
    * bound to the "GSON" qualifier.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = SessionManagerImpl(p1.get(), p1.get(), p1.get<Gson>(StringQualifier("GSON")))
}
