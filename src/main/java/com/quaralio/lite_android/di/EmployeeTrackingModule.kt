/*
 * Declares a Koin module that binds FeedViewModelBase to a ReviewSharedViewModelImpl built from
 * navigation arguments, and binds CategoryItemRepository to a GetReviewsInteractorImpl.
 */
package com.quaralio.lite_android.di

import app.model.review.FeedViewModelBase
import app.model.review.ReviewHostFragmentArgs
import app.lite.core.repository.CategoryItemRepository
import app.remote.SettingsRepository
import com.google.gson.Gson
import com.quaralio.lite_android.interactors.GetReviewsInteractorImpl
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val employeeTrackingModule = module {
    // Callers must pass ReviewHostFragmentArgs as an injection parameter, while the two
    // interactors are resolved from the Koin graph.
    viewModel<FeedViewModelBase> { (args: ReviewHostFragmentArgs) ->
        ReviewSharedViewModelImpl(
            reviewId = args.reviewId,
            reviewStartSource = args.reviewStartSource,
            getReviewsInteractor = get(),
            getMyProfileInteractor = get()
        )
    }

    // Declared as a factory, so each injection gets a new instance.
    factory<CategoryItemRepository> {
        val settingsRepository: SettingsRepository = get()
        // Resolves the Gson bound under the "GSON" qualifier, not an unqualified Gson.
        val gson: Gson = get(named("GSON"))
        GetReviewsInteractorImpl(settingsRepository, gson, get())
    }
}
