package com.quaralio.lite_android.di

import app.remote.AuthRepositoryImpl
import app.network.api.AuthApi
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

/**
 * Wraps the unqualified AuthApi. The lookup fails if no AuthApi definition exists.
 */
class DataSourceDef1 : Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        return AuthRepositoryImpl(scope.a<AuthApi>(AuthApi::class, null, null))
    }
  companion object {
    val instance = DataSourceDef1()
  }
}
