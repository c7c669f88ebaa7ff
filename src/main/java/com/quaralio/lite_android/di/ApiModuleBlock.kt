/*
 * Fills the module passed to invoke with the network layer's dependency definitions. It declares
 * one factory entry, then singletons for HttpLoggingInterceptor, SessionManager, the refresh
 * trigger, the interceptors and ResultListConverterFactory, then three qualified z1.x entries and
 * one w1.a0 entry, and last one singleton per API interface. Each entry is a Koin BeanDefinition
 * whose object is built by a matching ApiDefN instance, so this block sets only the types,
 * qualifiers and lifetimes. Entries that share a class are told apart only by their qualifier, and
 * entries with a null qualifier are found by class alone.
 */
package com.quaralio.lite_android.di

import app.auth.ChannelRefreshTrigger
import app.auth.RefreshTrigger
import app.auth.SessionManager
import app.network.api.AppConfigApi
import app.network.api.AuthApi
import app.network.api.DeviceApi
import app.network.api.FeedApi
import app.network.api.MissionApi
import app.network.api.NominationApi
import app.network.api.NotificationApi
import app.network.api.PhoneVerificationApi
import app.network.api.PostApi
import app.network.api.PrizeApi
import app.network.api.ProfileApi
import app.network.api.ReactionApi
import app.network.api.ReviewApi
import app.network.api.StickerApi
import app.network.api.SurpriseBoxApi
import app.network.api.SurpriseBoxManagerApi
import app.network.api.TaskApi
import app.network.api.TeamApi
import app.network.api.TrialFlowApi
import app.network.api.TrialSignupApi
import app.network.api.UserApi
import app.network.converter.ResultListConverterFactory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.PaginationInterceptor
import app.network.interceptor.UserAgentInterceptor2
import app.share.api.ShareApi
import com.quaralio.lite_android.network.service.VelreTiaApi
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import y1.e.b.g.a_2
import kotlin.reflect.KClass

/**
 * Implemented as a Function1 so the shared instance can be passed where a module-building lambda
 * is expected; invoke returns Unit and works only through its effects on the module.
 */
class ApiModuleBlock : Function1<a_2, Unit> {
    override fun invoke(module: a_2) {
        // Inside with(module), the bare a and a(false, false) are resolved against the passed
        // module, because this class declares no such members.
        with(module) {
            // One empty list is shared by every definition below, so none of them is made
            // reachable under an extra type through this argument.
            val secondaryTypes: List<KClass<*>> = emptyList()

            // This is the only Kind.Factory entry, so a new z1.c0.a.a_2 is built on each request;
            // every later entry is Kind.Single, built once and then reused.
            y1.e.b.k.a_2.a(a, BeanDefinition(a, z1.c0.a.a_2::class, null, ApiDef1.instance, Kind.Factory,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, HttpLoggingInterceptor::class, null, ApiDef2.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, SessionManager::class, null, ApiDef3.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            // The definition is kept in a local because the same object is used twice: it is
            // registered like the others and then passed together with RefreshTrigger::class to
            // the next call.
            val refreshTriggerDefinition = BeanDefinition(a, ChannelRefreshTrigger::class, null, ApiDef4.instance,
                    Kind.Single, secondaryTypes, a(false, false))
            y1.e.b.k.a_2.a(a, refreshTriggerDefinition, false, 2)
            y1.b.f.d.a.c.i(refreshTriggerDefinition, RefreshTrigger::class)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, AuthInterceptor::class, null, ApiDef5.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, PaginationInterceptor::class, null, ApiDef6.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ResultListConverterFactory::class, null, ApiDef7.instance,
                    Kind.Single, secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, UserAgentInterceptor2::class, null, ApiDef8.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            // z1.x is declared three times, under the unauthorized, authorized and giphy
            // qualifiers; Koin keys definitions by class plus qualifier, so each of the three
            // needs a distinct qualifier or two would clash.
            y1.e.b.k.a_2.a(a, BeanDefinition(a, z1.x::class, unauthorizedClientQualifier, ApiDef9.instance,
                    Kind.Single, secondaryTypes, a(false, false)), false, 2)
            // w1.a0 is declared only under the authorized qualifier, so a lookup without that
            // qualifier finds nothing from this block.
            y1.e.b.k.a_2.a(a, BeanDefinition(a, w1.a0::class, authorizedClientQualifier, ApiDef10.instance,
                    Kind.Single, secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, z1.x::class, authorizedClientQualifier, ApiDef11.instance,
                    Kind.Single, secondaryTypes, a(false, false)), false, 2)
            // Unlike the two qualifiers above, this one is derived here from a fixed string, and
            // any lookup of this z1.x entry has to use the same string.
            val giphyQualifier = y1.e.b.i.b("RETROFIT_GIPHY_LITE")
            y1.e.b.k.a_2.a(a, BeanDefinition(a, z1.x::class, giphyQualifier, ApiDef12.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)

            // From here to the end, each of the 23 API types gets one unqualified singleton that
            // consumers resolve by type alone; a new API needs one more such line with its own
            // ApiDefN provider.
            y1.e.b.k.a_2.a(a, BeanDefinition(a, AuthApi::class, null, ApiDef13.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, FeedApi::class, null, ApiDef14.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ProfileApi::class, null, ApiDef15.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, NominationApi::class, null, ApiDef16.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, NotificationApi::class, null, ApiDef17.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, SurpriseBoxManagerApi::class, null, ApiDef18.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, AppConfigApi::class, null, ApiDef19.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, MissionApi::class, null, ApiDef20.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, TaskApi::class, null, ApiDef21.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, PostApi::class, null, ApiDef22.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, SurpriseBoxApi::class, null, ApiDef23.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, VelreTiaApi::class, null, ApiDef24.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, UserApi::class, null, ApiDef25.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, StickerApi::class, null, ApiDef26.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, TeamApi::class, null, ApiDef27.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ShareApi::class, null, ApiDef28.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ReactionApi::class, null, ApiDef29.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, ReviewApi::class, null, ApiDef30.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, DeviceApi::class, null, ApiDef31.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, PrizeApi::class, null, ApiDef32.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, TrialFlowApi::class, null, ApiDef33.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, PhoneVerificationApi::class, null, ApiDef34.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
            y1.e.b.k.a_2.a(a, BeanDefinition(a, TrialSignupApi::class, null, ApiDef35.instance, Kind.Single,
                    secondaryTypes, a(false, false)), false, 2)
        }
    }
  /**
   * A single shared instance lets callers pass the block without creating a new object each time.
   */
  companion object {
    val instance = ApiModuleBlock()
  }
}
