/*
 * Registers a Koin module for the send-surprise screens: two DAOs taken from the database held by
 * DatabaseHolder, a repository binding, and the view models, two of which need a value passed in
 * when they are injected.
 */
package com.quaralio.consumer.di

import app.database.DatabaseHolder
import d.a.b.a.a.videocover.VideoCoverRepository
import app.search.user.UserSearchViewModel
import com.quaralio.consumer.ui.video.send.SendSurpriseInteractorImpl
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.ui.video.send.cover.VideoCoverViewModel
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel
import com.quaralio.consumer.ui.video.send.send_to.SendToViewModel
import com.quaralio.consumer.ui.video.send.send_to.dialog.email.EmailInputViewModel
import com.quaralio.consumer.ui.video.send.send_to.dialog.phone.PhoneNumberViewModel
import com.quaralio.consumer.ui.video.send.who_can_view.WhoCanViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sendSurpriseModule = module {
    // Each single is built once, on first request, and the same DAO instance is reused by
    // everything that injects it.
    single { get<DatabaseHolder>().database.surpriseDraftDao() }
    single { get<DatabaseHolder>().database.draftDao() }
    
    // A factory builds a new SendSurpriseInteractorImpl for each injection, exposed under the
    // VideoCoverRepository type.
    factory<VideoCoverRepository> { SendSurpriseInteractorImpl(get(), get(), get(), get(), get()) }
    factory<UserSearchViewModel> { UserSearchViewModel(get()) }
    
    // The caller must pass the String as an injection parameter; Koin cannot resolve it from the
    // container.
    viewModel { (value: String) ->
        CustomizeSurpriseViewModel(get(), value, get(), get())
    }
    viewModel { WhoCanViewViewModel(get()) }
    
    // The list of cover items likewise comes from the caller as an injection parameter.
    viewModel { (args: List<VideoCoverListItem>) ->
        VideoCoverViewModel(args, get(), get())
    }
    viewModel { SendToViewModel(get(), get()) }
    viewModel { PhoneNumberViewModel(get()) }
    viewModel { EmailInputViewModel(get()) }
}
