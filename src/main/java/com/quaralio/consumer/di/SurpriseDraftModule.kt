package com.quaralio.consumer.di

import app.surprise.draft.DraftRepository
import app.surprise.draft.SurpriseViewModel
import com.quaralio.consumer.ui.video.send.draft.SurpriseDraftInteractorImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The drafts screen (missing from the sources, named by allModules): the drafts grouped by day, and
 * deletion through the send repository.
 */
val surpriseDraftModule = module {
    factory<DraftRepository> { SurpriseDraftInteractorImpl(get(), get(), get()) }
    viewModel { SurpriseViewModel(get(), get()) }
}
