/*
 * Defines the consumer app's Koin ViewModel factories as a lambda with a Module receiver, so it
 * takes effect only when applied inside a module builder. Most entries resolve constructor
 * arguments by type through get(), CommentsViewModel also takes one dependency qualified "global",
 * and three entries use separately declared definition objects. The two named surprise-list
 * entries build the same SurpriseListViewModel type, and each picks a qualified
 * SurpriseListRepository and forwards the caller's id and items to it as parameters.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import com.quaralio.consumer.ui.profile.ProfileViewModel
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel
import com.quaralio.consumer.ui.profile.edit.EditProfileViewModel
import com.quaralio.consumer.ui.video.VideoViewModel
import com.quaralio.consumer.ui.video.auth.AuthViewModel
import com.quaralio.consumer.ui.video.comments.CommentsViewModel
import com.quaralio.consumer.ui.video.upload.UploadVideoViewModel
import com.quaralio.consumer.ui.view_surprise.UploadReactionViewModel
import core.consumer.common.feature.data.repository.SurpriseListRepository
import core.consumer.common.feature.ui.store.packages.StoreViewModel
import core.consumer.common.feature.ui.surprises.SurpriseDetailsViewModel
import core.consumer.common.feature.ui.surprises.SurpriseListViewModel
import app.prefs2.SurprisePreferences as UserSession
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.module.Module

/**
 * ViewModel definitions for the consumer app's screens.
 */
val uiKoinModule: Module.() -> Unit = {
    viewModel(definition = VideoViewModelDefinition)
    viewModel { AuthViewModel(get(), get()) }
    viewModel { CommentsViewModel(get(), get(), get(), get(named("global"))) }
    viewModel { EditProfileViewModel(get()) }
    viewModel { SolterexViewModel(get(), get()) }
    viewModel { UploadVideoViewModel(get()) }
    viewModel { UploadReactionViewModel(get(), get(), get(), get()) }
    viewModel { SurpriseDetailsViewModel(get(), get(), get(), get()) }
    viewModel { StoreViewModel(get()) }
    viewModel(definition = GoldBalanceViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    // Callers must request this with named("sent") and pass the user's Int id and the shown items
    // through parametersOf, as the sources below take them; without them the destructuring fails.
    viewModel(named("sent")) { (userId: Int, items: List<*>) ->
        // The signed-in user's own sent list also shows drafts
        val repository = if (userId == get<UserSession>().userId) {
            // The session's userId is read each time this view model is created, so with a session
            // id of 7, a request for 7 gets the drafts repository and a request for 8 falls
            // through below.
            get<SurpriseListRepository>(named("sentWithDrafts")) { parametersOf(userId, items) }
        } else {
            // Any other user's id gets the plain "sent" repository, with the same parameters
            // forwarded.
            get<SurpriseListRepository>(named("sent")) { parametersOf(userId, items) }
        }
        // Only the injected repository differs between the two cases; the view model itself is
        // built the same way.
        SurpriseListViewModel(repository)
    }
    viewModel(named("received")) { (userId: Int, items: List<*>) ->
        SurpriseListViewModel(get<SurpriseListRepository>(named("received")) { parametersOf(userId, items) })
    }
}
