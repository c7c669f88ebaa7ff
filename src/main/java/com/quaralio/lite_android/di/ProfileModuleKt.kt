/*
 * Koin module that builds the profile screens' view models and binds the profile, progress and
 * event interfaces they depend on to concrete interactor classes. Each get() is resolved by the
 * constructor parameter's type when the instance is first requested. So the order of definitions
 * does not matter, but every requested type must be bound in some loaded module. The user-profile
 * view model is the only one here that also needs a value from the caller.
 */
package com.quaralio.lite_android.di

import app.progress.usecase.ProgressDataSource
import app.profile.data.PictureUploader
import app.profile.data.ProfileRepository
import app.profile.data.ProfileSyncer
import app.profile.data.ProfileUpdater
import app.profile.data.ProfileUpdaterImpl
import app.lite.core.repository.event.EventSource
import app.lite.core.repository.event.EventSummarySource
import com.quaralio.lite_android.interactors.highlights.GetHighlightsInteractorImpl
import com.quaralio.lite_android.interactors.profile.GetMyProfileInteractorImpl
import com.quaralio.lite_android.interactors.profile.UnlinkSolterexInteractorImpl
import com.quaralio.lite_android.interactors.profile.UploadSolterexPictureInteractorImpl
import com.quaralio.lite_android.interactors.users.GetOtherUserDataInteractorImpl
import com.quaralio.lite_android.interactors.users.TeamMemberGetUserProfileInteractor
import com.quaralio.lite_android.ui.profile.ProfileViewModel
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel
import com.quaralio.lite_android.ui.profile.edit.EditProfileFieldsViewModel
import com.quaralio.lite_android.ui.profile.edit.EditProfileViewModel
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/** A screen's nav arguments as its view model's injection parameters (the teammate profile's). */
fun getParametersOrNull(vararg values: Any?): DefinitionParameters = parametersOf(*values)

val profileModule = module {
    // The four get() calls are positional, and each takes its type from the matching constructor
    // parameter.
    viewModel<ProfileViewModel> {
        ProfileViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel<EditProfileFieldsViewModel> { EditProfileFieldsViewModel(get(), get()) }
    viewModel<EditProfileViewModel> { EditProfileViewModel(get(), get()) }
    // Needs five bindings; a missing one fails only when this view model is created, not when the
    // module loads.
    viewModel<SolterexViewModel> { SolterexViewModel(get(), get(), get(), get(), get()) }

    // The profile arguments are supplied as the first injection parameter
    viewModel<UserProfileViewModel> { (args: UserProfileArgs) ->
        UserProfileViewModel(args, get())
    }

    // A factory builds a fresh instance on every request, so callers of these interfaces never
    // share an instance.
    factory<ProfileRepository> { GetMyProfileInteractorImpl(get(), get()) }
    factory<ProfileUpdater> { ProfileUpdaterImpl(get()) }
    factory<PictureUploader> { UploadSolterexPictureInteractorImpl(get(), get(), get()) }
    factory<ProfileSyncer> { UnlinkSolterexInteractorImpl(get(), get()) }
    factory<EventSummarySource> { TeamMemberGetUserProfileInteractor(get(), get()) }
    factory<ProgressDataSource> { GetHighlightsInteractorImpl(get(), get()) }
    // Unlike the factories above, single creates one instance and gives the same one to every
    // consumer for the Koin application's lifetime.
    single<EventSource> { GetOtherUserDataInteractorImpl(get(), get(), get(), get()) }
}
