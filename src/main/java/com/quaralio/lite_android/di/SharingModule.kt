/*
 * Wires sharing into Koin: one ShareApi-backed ShareUrlProvider feeds two singleton use cases,
 * which feed per-request ShareableProcessor adapters told apart by qualifier. Each ShareViewModel
 * is built from a ShareableModel supplied at runtime. ShareApi, ProfileRepository and Context must
 * be bound elsewhere in the graph.
 */
package com.quaralio.lite_android.di

import android.content.Context
import app.share.api.ShareApi
import share.api.ShareUrlProvider
import share.content.ShareableProcessor
import app.profile.data.ProfileRepository
import com.quaralio.lite_android.commonToMainProject.share.ShareViewModel
import com.quaralio.lite_android.commonToMainProject.share.data.GetShareUrlDataSourceImpl
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedAttachmentModelAdapter
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventModelAdapter
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedInstanceModelAdapter
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModelAdapterRegistry
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedEventShareUrlUseCase
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedInstanceShareUrlUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val sharingModule = module {
    // ShareableModel is not in the graph, so callers must pass it as an injection parameter or
    // resolution fails.
    viewModel { (model: ShareableModel) ->
        ShareViewModel(model, get<ProfileRepository>())
    }

    // Bound to the interface, so consumers must request ShareUrlProvider rather than the
    // implementation type.
    single<ShareUrlProvider> {
        GetShareUrlDataSourceImpl(get<ShareApi>())
    }

    single {
        GetFeedEventShareUrlUseCase(get<ShareUrlProvider>())
    }

    single {
        GetFeedInstanceShareUrlUseCase(get<ShareUrlProvider>())
    }

    // Adapters
    factory<ShareableProcessor<*>>(named(ShareableModelAdapterRegistry.Qualifiers.FeedInstance)) {
        // All three adapters bind the same ShareableProcessor<*> type, so only the named qualifier
        // tells them apart.
        FeedInstanceModelAdapter(get<Context>(), get<GetFeedInstanceShareUrlUseCase>())
    }

    factory<ShareableProcessor<*>>(named(ShareableModelAdapterRegistry.Qualifiers.FeedEvent)) {
        FeedEventModelAdapter(get<GetFeedEventShareUrlUseCase>())
    }

    factory<ShareableProcessor<*>>(named(ShareableModelAdapterRegistry.Qualifiers.FeedAttachment)) {
        FeedAttachmentModelAdapter(get<Context>())
    }
}
