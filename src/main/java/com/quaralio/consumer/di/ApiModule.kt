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
    single<Gson> { ApiModuleLambda1(this, it) as Gson }
    single<Converter.Factory> { ApiModuleLambda2(this, it) as Converter.Factory }
    single<TokenInterceptor> { ApiModuleLambda3(this, it) as TokenInterceptor }
    single<AppleMusicTokenInterceptor> { ApiModuleLambda4(this, it) as AppleMusicTokenInterceptor }
    single { UserAgentInterceptor(get()) }
    single { LogOutTokenInterceptor() }

    single(named("RETROFIT_CONSUMER")) {
        consumerRetrofit("https://backend.example/", get(), get<TokenInterceptor>(), get<UserAgentInterceptor>(), get<LogOutTokenInterceptor>())
    }
    single(named("RETROFIT_CONSUMER_NO_AUTH")) {
        consumerRetrofit("https://backend.example/", get(), get<UserAgentInterceptor>())
    }
    // The stand-in server (stubs/server) serves the catalog under v1/ on the backend host.
    single(named("APPLE_SERVICE")) {
        consumerRetrofit("https://backend.example/v1/", get(), get<AppleMusicTokenInterceptor>())
    }

    factory<MainApi> { ApiModuleLambda10(this, it) as MainApi }
    factory<CouponApi> { ApiModuleLambda11(this, it) as CouponApi }
    factory<CommentApi> { ApiModuleLambda12(this, it) as CommentApi }
    factory<AccountApi> { ApiModuleLambda13(this, it) as AccountApi }
    factory<PublicApi> { ApiModuleLambda14(this, it) as PublicApi }
    factory<SurpriseService> { ApiModuleLambda15(this, it) as SurpriseService }
    factory<DailyDrawingApi> { ApiModuleLambda16(this, it) as DailyDrawingApi }
    factory<CatalogApi> { ApiModuleLambda17(this, it) as CatalogApi }
    factory<FavoriteMusicApi> { ApiModuleLambda18(this, it) as FavoriteMusicApi }
    factory<GoldApi> { ApiModuleLambda19(this, it) as GoldApi }
    factory<StreakService> { ApiModuleLambda20(this, it) as StreakService }
    factory<ZenroFenApi> { ApiModuleLambda21(this, it) as ZenroFenApi }
    factory<ShareApi> { ApiModuleLambda22(this, it) as ShareApi }
    factory<FeedViewService> { ApiModuleLambda23(this, it) as FeedViewService }
    factory<HashtagApi> { ApiModuleLambda24(this, it) as HashtagApi }
    factory<StreakApi> { ApiModuleLambda25(this, it) as StreakApi }
    factory<FollowApi> { ApiModuleLambda26(this, it) as FollowApi }
    factory<FeedInstanceSearchApi> { ApiModuleLambda27(this, it) as FeedInstanceSearchApi }
}

private fun consumerRetrofit(baseUrl: String, converter: Converter.Factory, vararg interceptors: okhttp3.Interceptor): Retrofit {
    val client = OkHttpClient.Builder()
    interceptors.forEach { client.addInterceptor(it) }
    return Retrofit.Builder().baseUrl(baseUrl).client(client.build()).addConverterFactory(converter).build()
}
