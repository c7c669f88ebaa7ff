/*
 * Declares a Koin module that wires the nomination feature by binding data sources and interactors
 * to the use-case or repository interfaces they are cast to, and by registering view models for
 * its screens. Each definition is registered under its cast target, so consumers must request the
 * interface, not the implementation class. Every get() is resolved only when its definition is
 * first requested, so each type it needs must be declared in some loaded module. View models that
 * read parametersHolder take their parameters by position from the caller.
 */
package com.quaralio.lite_android.di

import androidx.lifecycle.LiveData
import app.lite.core.repository.NominationTeamMemberSource
import app.nomination.usecase.FirstOpenChecker
import app.nomination.usecase.NominationDataSource
import app.nomination.usecase.NominationDataSourceHolder
import app.nomination.usecase.NominationMarker
import app.nomination.usecase.NominationTeamSaver
import app.nomination.usecase.NominationTemplateProvider
import app.nomination.usecase.ParentNominationCreator
import app.nomination.usecase.PreferenceFirstOpenChecker
import app.nomination.usecase.VideoNominationCreator
import app.prefs.AppPreferences
import app.remote.SettingsRepository
import app.remote.SyncRepository
import app.remote.TeamRepository
import app.nomination.NominationCreateViewModel
import app.nomination.action.LoadStateViewModel
import app.nomination.base.NominationListViewModel
import app.nomination.create.videoplayback.EditNominationBottomSheetArgs
import app.nomination.create.videoplayback.NominationCreateBaseViewModel
import com.quaralio.lite_android.data_source.CategoriesDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedNominationDataSourceImpl
import com.quaralio.lite_android.interactors.GetNominationUsersInteractorImpl
import com.quaralio.lite_android.interactors.nominations.CreateNominationInteractorImpl
import com.quaralio.lite_android.interactors.nominations.GetNominationCreateNominationDraftInteractorImpl
import com.quaralio.lite_android.interactors.nominations.GetPrizeValuesInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominateInteractorImpl
import com.quaralio.lite_android.interactors.nominations.NominationPreloadInteractorImpl
import com.quaralio.lite_android.ui.nomination.edit.EditNominationViewModelImpl
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel
import com.quaralio.lite_android.ui.nomination.list.NomineesListViewModelImpl
import com.quaralio.lite_android.ui.nomination.message.NominationMessageViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val nominationModule = module {
    // single keeps one TeamRepository instance for the whole Koin container, so every consumer
    // shares its state; the factory definitions below build a fresh instance on each resolution.
    single { CategoriesDataSourceImpl(get(), get()) as TeamRepository }
    factory {
        GetPrizeValuesInteractorImpl(get<SettingsRepository>()) as NominationTemplateProvider
    }
    factory {
        GetNominationCreateNominationDraftInteractorImpl(
            get(),
            get()
        ) as VideoNominationCreator
    }
    factory { NominationDataSourceHolder(get()) as NominationMarker }
    factory {
        CreateNominationInteractorImpl(
            get(),
            get(),
            get(),
        ) as NominationDataSource
    }
    factory { CreatedNominationDataSourceImpl(get()) as SyncRepository }
    factory {
        NominateInteractorImpl(get(),get()) as ParentNominationCreator
    }
    factory { PreferenceFirstOpenChecker(get<AppPreferences>()) as FirstOpenChecker }
    factory { GetNominationUsersInteractorImpl(get(), get()) as NominationTeamMemberSource }
    factory { NominationPreloadInteractorImpl(get(), get(),get(),get(),get()) as NominationTeamSaver }

    // The passed LiveData parameter is read but not used by this view model
    viewModel { (data: LiveData<*>) ->
        NominationCreateViewModel(
            androidContext(),
            get(),
            get(),
        )
    }
    viewModel { LoadStateViewModel() }
    // The caller must pass an EditNominationBottomSheetArgs as the first parameter; component1
    // looks it up at index 0 by that type, so a missing or differently typed argument fails when
    // the view model is created.
    viewModel { parametersHolder ->
        val args = parametersHolder.component1<EditNominationBottomSheetArgs>()
        // Only feedEventNomination from the args reaches the view model, and the result is
        // registered as NominationCreateBaseViewModel, so it must be requested under that type.
        return@viewModel EditNominationViewModelImpl(
            args.feedEventNomination,
            get(),
        ) as NominationCreateBaseViewModel
    }

    viewModel { NomineesListViewModelImpl(get(), get(),get()) as NominationListViewModel }
    // The first two parameters are read by position with their types inferred from the
    // constructor, so the caller's parametersOf order must match the constructor's first two
    // arguments.
    viewModel { parametersHolder ->
        NominationSelectHabitViewModel(
            parametersHolder.component1(),
            parametersHolder.component2(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Only the first caller parameter is used here; the remaining three constructor arguments come
    // from the container.
    viewModel { parametersHolder ->
        NominationMessageViewModel(
            parametersHolder.component1(),
            get(),
            get(),
            get()
        )
    }
}
