/*
 * Builds a Retrofit instance for Koin whose OkHttp client carries only user-agent and logging
 * interceptors, with Gson conversion and an error-handling call adapter.
 */
package com.quaralio.lite_android.di

import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.interceptor.UserAgentInterceptor2
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Definition used by Koin to create instances when requested.
 */
object UnauthorizedRetrofitDefinition : Function2<Scope, DefinitionParameters, Any>  {
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any {
      // Application interceptors run in the order added, so logging sees requests after the user
      // agent interceptor has handled them.
      val client = OkHttpClient.Builder()
            .addInterceptor(p1.get<UserAgentInterceptor2>())
            .addInterceptor(p1.get<HttpLoggingInterceptor>())
            .build()
      // The call adapter factory gets the Gson bound to the "GSON" qualifier.
      return Retrofit.Builder()
            .baseUrl("https://backend.example/")
            .addConverterFactory(p1.get<GsonConverterFactory>())
            .addCallAdapterFactory(
               ErrorHandlingCallAdapterFactory(
                  p1.get<Gson>(StringQualifier("GSON"))
               )
            )
            .client(client)
            .build()
   }
}
