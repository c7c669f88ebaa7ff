/*
 * Registers the consumer's network graph in Koin. The shared singles (Gson, its converter and the
 * interceptors) feed consumerRetrofit, which builds the three named Retrofit singles. Each API
 * entry hands off to its definition object; AccountApiDefinition, for example, asks the
 * RETROFIT_CONSUMER Retrofit to create the interface. Singles are built once, on first lookup. The
 * API entries are factories, so each injection gets a new instance, while the Retrofit and its
 * client stay shared. A definition that returns another type fails at the `as` cast when it is
 * looked up.
 */
package com.quaralio.consumer.di

import app.net.api.AccountApi
import app.net.api.CatalogApi
import app.net.api.CommentApi
import app.net.api.CouponApi
import app.net.api.DailyDrawingApi
import app.net.api.FavoriteMusicApi
import app.net.api.FeedInstanceSearchApi
import app.net.api.FeedViewService
import app.net.api.FollowApi
import app.net.api.GoldApi
import app.net.api.HashtagApi
import app.net.api.MainApi
import app.net.api.PublicApi
import app.net.api.ShareApi
import app.net.api.StreakApi
import app.net.api.StreakService
import app.net.api.SurpriseService
import app.net.api.ZenroFenApi
import app.network.auth.AppleMusicTokenInterceptor
import app.network.auth.TokenInterceptor
import com.google.gson.Gson
import com.quaralio.consumer.utils.interceptors.LogOutTokenInterceptor
import com.quaralio.consumer.utils.interceptors.UserAgentInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The consumer's network: Gson and its converter, the interceptors, the three Retrofits the API
 * definitions name (RETROFIT_CONSUMER with the session token, logged out on a refused one, RETROFIT_CONSUMER_NO_AUTH without
 * it, APPLE_SERVICE for the music catalog with the music token) and one definition per API.
 */
val apiKoinModule: Module.() -> Unit = {
    single<Gson> { GsonDefinition(this, it) as Gson }
    single<Converter.Factory> { GsonConverterFactoryDefinition(this, it) as Converter.Factory }
    single<TokenInterceptor> { TokenInterceptorDefinition(this, it) as TokenInterceptor }
    single<AppleMusicTokenInterceptor> { AppleMusicTokenInterceptorDefinition(this, it) as AppleMusicTokenInterceptor }
    single { UserAgentInterceptor(get()) }
    single { LogOutTokenInterceptor() }

    single(named("RETROFIT_CONSUMER")) {
        // OkHttp runs application interceptors in the order they were added. The token is attached
        // before the user-agent and logout interceptors see the request, and the logout
        // interceptor, innermost, sees the response first.
        consumerRetrofit("https://backend.example/", get(), get<TokenInterceptor>(), get<UserAgentInterceptor>(), get<LogOutTokenInterceptor>())
    }
    single(named("RETROFIT_CONSUMER_NO_AUTH")) {
        // Same host and converter, but with no TokenInterceptor and no LogOutTokenInterceptor, so
        // requests go out without the session token.
        consumerRetrofit("https://backend.example/", get(), get<UserAgentInterceptor>())
    }
    // The stand-in server (stubs/server) serves the catalog under v1/ on the backend host.
    single(named("APPLE_SERVICE")) {
        // Relative endpoint paths resolve under v1/. Only the music-token interceptor is added
        // here; there is no user agent.
        consumerRetrofit("https://backend.example/v1/", get(), get<AppleMusicTokenInterceptor>())
    }

    factory<MainApi> { MainApiDefinition(this, it) as MainApi }
    factory<CouponApi> { CouponApiDefinition(this, it) as CouponApi }
    factory<CommentApi> { CommentApiDefinition(this, it) as CommentApi }
    factory<AccountApi> { AccountApiDefinition(this, it) as AccountApi }
    factory<PublicApi> { PublicApiDefinition(this, it) as PublicApi }
    factory<SurpriseService> { SurpriseServiceDefinition(this, it) as SurpriseService }
    factory<DailyDrawingApi> { DailyDrawingApiDefinition(this, it) as DailyDrawingApi }
    factory<CatalogApi> { CatalogApiDefinition(this, it) as CatalogApi }
    factory<FavoriteMusicApi> { FavoriteMusicApiDefinition(this, it) as FavoriteMusicApi }
    factory<GoldApi> { GoldApiDefinition(this, it) as GoldApi }
    factory<StreakService> { StreakServiceDefinition(this, it) as StreakService }
    factory<ZenroFenApi> { ZenroFenApiDefinition(this, it) as ZenroFenApi }
    factory<ShareApi> { ShareApiDefinition(this, it) as ShareApi }
    factory<FeedViewService> { FeedViewServiceDefinition(this, it) as FeedViewService }
    factory<HashtagApi> { HashtagApiDefinition(this, it) as HashtagApi }
    factory<StreakApi> { StreakApiDefinition(this, it) as StreakApi }
    factory<FollowApi> { FollowApiDefinition(this, it) as FollowApi }
    factory<FeedInstanceSearchApi> { FeedInstanceSearchApiDefinition(this, it) as FeedInstanceSearchApi }
}

/**
 * Builds a new OkHttpClient on each call, so every named Retrofit gets its own client with its own
 * connection pool and dispatcher.
 */
private fun consumerRetrofit(baseUrl: String, converter: Converter.Factory, vararg interceptors: okhttp3.Interceptor): Retrofit {
    val client = OkHttpClient.Builder()
    // Interceptors are added in vararg order, which sets their run order; an empty vararg leaves a
    // client with no interceptors.
    interceptors.forEach { client.addInterceptor(it) }
    // Retrofit's builder throws if baseUrl does not end in a slash, so all three URLs above keep a
    // trailing slash.
    return Retrofit.Builder().baseUrl(baseUrl).client(client.build()).addConverterFactory(converter).build()
}
