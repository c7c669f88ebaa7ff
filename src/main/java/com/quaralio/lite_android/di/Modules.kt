/*
 * Sets up the Koin wiring for networking. Interceptors and converter factories are registered as
 * factories. Two OkHttp clients are assembled from them under the authorized and unauthorized
 * qualifiers. Retrofit singletons built on those clients create the API interfaces whenever they
 * are injected. The session, the refresh trigger, two interceptors, the unauthorized Retrofit and
 * several APIs come from *Definition helpers that share the ModulesKt facade through
 * @JvmMultifileClass. The list at the end gathers this module with the feature modules.
 */
@file:JvmName("ModulesKt")
@file:JvmMultifileClass

package com.quaralio.lite_android.di

import app.auth.ChannelRefreshTrigger
import app.auth.RefreshTrigger
import app.auth.SessionManager
import app.network.api.AppConfigApi
import app.network.api.DeviceApi
import app.network.api.PhoneVerificationApi
import app.network.api.PrizeApi
import app.network.api.ReactionApi
import app.network.api.ReviewApi
import app.network.api.TeamApi
import app.network.api.TrialFlowApi
import app.network.api.TrialSignupApi
import app.share.api.ShareApi
import app.network.api.AuthApi
import app.network.api.FeedApi
import app.network.api.MissionApi
import app.network.api.NominationApi
import app.network.api.NotificationApi
import app.network.api.PostApi
import app.network.api.ProfileApi
import app.network.api.StickerApi
import app.network.api.SurpriseBoxApi
import app.network.api.SurpriseBoxManagerApi
import app.network.api.TaskApi
import app.network.api.UserApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.converter.ResultListConverterFactory
import app.network.interceptor.AuthInterceptor as AlloyInterceptor
import app.network.interceptor.PaginationInterceptor
import app.network.interceptor.UserAgentInterceptor2 as UserAgentInterceptor
import com.quaralio.lite_android.network.service.VelreTiaApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin keys each definition by type and qualifier together, so this one qualifier can tag both an
 * OkHttpClient and a Retrofit without the two clashing.
 */
internal val authorizedClientQualifier = named("API_AUTHORIZED_CLIENT")

internal val unauthorizedClientQualifier = named("API_UNAUTHORIZED_CLIENT")

private val apiModule = module {

    // As a factory, this gives each client that resolves it its own instance. Its two constructor
    // arguments are resolved by type from the graph.
    factory { AlloyInterceptor(get(), get()) }

    // With Level.NONE, the interceptor passes every request and response through without logging
    // anything.
    factory { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE } }

    factory { ResultListConverterFactory() }

    // The Gson instance comes from the GSON-named definition, which the error-handling call
    // adapter on the backend Retrofit also uses.
    factory { GsonConverterFactory.create(get(named("GSON"))) }

    // This Retrofit uses a bare OkHttpClient with none of the interceptors added to the two app
    // clients. Its only converter is Gson.
    single(named("RETROFIT_GIPHY_LITE")) {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl("https://api.giphy.com/v1/")
            .addConverterFactory(get<GsonConverterFactory>())
            .build()
    }

    // OkHttp runs application interceptors in the order they are added. PaginationInterceptor
    // therefore sees each request last and each response first.
    single(authorizedClientQualifier) {
        OkHttpClient.Builder()
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<AlloyInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<PaginationInterceptor>())
            .build()
    }
    // This chain is the same as the authorized client's, without PaginationInterceptor.
    single(unauthorizedClientQualifier) {
        OkHttpClient.Builder()
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<AlloyInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    //Retrofit
    single(authorizedClientQualifier) {
        // Retrofit asks converter factories in the order they were added.
        // ResultListConverterFactory gets the first chance at each body type, and Gson handles
        // whatever it declines. Since Gson accepts any type, adding it first would stop
        // ResultListConverterFactory from ever being consulted.
        Retrofit.Builder()
            .baseUrl("https://backend.example/")
            .addConverterFactory(get<ResultListConverterFactory>())
            .addConverterFactory(get<GsonConverterFactory>())
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(get(named("GSON"))))
            .client(get(authorizedClientQualifier))
            .build()
    }

    // The session, the refresh trigger, the interceptors, the unauthorized Retrofit and the APIs
    // that ApiModuleBlock registers and this module did not (ApiModuleDefinition*).
    single { SessionManagerDefinition(this, it) as SessionManager }
    // bind makes a request for RefreshTrigger resolve to this same ChannelRefreshTrigger
    // singleton.
    single { ChannelRefreshTriggerDefinition(this, it) as ChannelRefreshTrigger } bind RefreshTrigger::class
    single { PaginationInterceptorDefinition(this, it) as PaginationInterceptor }
    single { UserAgentInterceptorDefinition(this, it) as UserAgentInterceptor }
    // The unauthorized Retrofit is built by UnauthorizedRetrofitDefinition rather than an inline
    // builder. It is registered as a single under the same qualifier as the unauthorized
    // OkHttpClient.
    single(unauthorizedClientQualifier) { UnauthorizedRetrofitDefinition(this, it) as Retrofit }
    single { TeamApiDefinition(this, it) as TeamApi }
    single { ShareApiDefinition(this, it) as ShareApi }
    single { ReactionApiDefinition(this, it) as ReactionApi }
    single { ReviewApiDefinition(this, it) as ReviewApi }
    single { DeviceApiDefinition(this, it) as DeviceApi }
    single { PrizeApiDefinition(this, it) as PrizeApi }
    single { ApiModuleDefinition33(this, it) as TrialFlowApi }
    single { PhoneVerificationApiDefinition(this, it) as PhoneVerificationApi }
    single { ApiModuleDefinition35(this, it) as TrialSignupApi }

    // AuthApi is the only interface in this module created from the unauthorized Retrofit.
    factory {
        (get<Retrofit>(unauthorizedClientQualifier)).create(AuthApi::class.java)
    }
    // Each API is a factory, so every injection calls Retrofit.create and gets a new proxy. The
    // Retrofit instances and their clients stay shared singletons.
    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(FeedApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(ProfileApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(NominationApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(NotificationApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(SurpriseBoxManagerApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(AppConfigApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(MissionApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(TaskApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(PostApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(SurpriseBoxApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(VelreTiaApi::class.java)
    }

    factory {
        // StickerApi goes through the separate RETROFIT_GIPHY_LITE Retrofit, not the backend one.
        // Its calls therefore get no result-list converter or error-handling call adapter.
        get<Retrofit>(named("RETROFIT_GIPHY_LITE")).create(StickerApi::class.java)
    }

    factory {
        (get<Retrofit>(authorizedClientQualifier)).create(UserApi::class.java)
    }
}

/**
 * The module's declarations come from the lambda held in CommonUtilsBlock.instance instead of an
 * inline block.
 */
private val commonUtils = module(moduleDeclaration = CommonUtilsBlock.instance)

/**
 * This collects commonUtils, apiModule and the feature modules into one list so a caller can load
 * them together.
 */
val allModules = listOf(
        commonUtils,
        dataSources,
        uiModule,
        providersModule,
        apiModule,
        liteModule,
        feedModule,
        goalsModule,
        dorvoRaModule,
        signInModule,
        dashboardModule,
        databaseModule,
        createPostModule,
        feedDetailsModule,
        nominationModule,
        notificationModule,
        locationModule,
        managerSurpriseBoxModule,
        nominationModule,
        profileModule,
        appConfigModule,
        likesListModule,
        taskModule,
        usersModule,
        videoModule,
        usersModule,
        employeeTrackingModule,
        velreTiaModule,
        commentsListModule,
        winnersFeedModule,
        hashtagAndMentionModule,
        sharingModule,
        remoteMessageModule,
        authModule,
        signUpModule
)
