/*
 * Declares Koin bindings for the reaction-recording and draft-preview view models, a
 * ReactionServiceHolder and a SurpriseReactionApi; each get() resolves a constructor argument from
 * the Koin graph.
 */
package com.quaralio.consumer.di

import app.net.api.SurpriseReactionApi
import app.preview.viewmodel.DraftPreviewViewModel
import app.reactions.view.ReactionServiceHolder
import com.quaralio.consumer.ui.reactions.record.RecordReactionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val viewReactionModule = module {

    viewModel { RecordReactionViewModel(get()) }
    viewModel { DraftPreviewViewModel(get(), get(), get()) }

    factory { ReactionServiceHolder(get()) }
    factory {
        // Injection throws unless a Retrofit is registered under exactly this qualifier name.
        val retrofit: Retrofit = get(named("RETROFIT_CONSUMER"))
        // Being a factory, this asks Retrofit for a new API proxy on every injection.
        retrofit.create(SurpriseReactionApi::class.java)

    }
}
