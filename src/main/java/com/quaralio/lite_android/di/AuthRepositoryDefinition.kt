/*
 * Builds an AuthRepositoryImpl around the unqualified AuthApi taken from the calling Koin scope,
 * and ignores the definition parameters passed in.
 */
package com.quaralio.lite_android.di

import app.remote.AuthRepositoryImpl
import app.network.api.AuthApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class AuthRepositoryDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return AuthRepositoryImpl(scope.get<AuthApi>(AuthApi::class, null, null))
    }
  companion object {
    val instance = AuthRepositoryDefinition()
  }
}
