/*
 * Registers Koin bindings for the winners feed: three singleton sources, each with one shared
 * instance per container, plus two view models that are built anew on each request.
 */
package com.quaralio.lite_android.di

import app.dorvora.MentionSuggestRepository
import app.dorvora.WinnerReactionListRepository
import app.dorvora.WinnerReactionListSource
import app.dorvora.WinnerReactionRepository
import app.dorvora.WinnerReactionSource
import app.surprise.winners.WinnersFeedViewModel
import app.surprise.winners.item.WinnerReactionViewModel
import com.quaralio.lite_android.interactors.dorvora.CreateReactionCommentInteractorImpl
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val winnersFeedModule = module {
    single<WinnerReactionListSource> { WinnerReactionListRepository(get()) }
    single<WinnerReactionSource> { WinnerReactionRepository(get()) }
    // Resolving MentionSuggestRepository yields the comment interactor class, so that one type
    // serves mention suggestions.
    single<MentionSuggestRepository> { CreateReactionCommentInteractorImpl(get(), get()) }

    viewModel { WinnersFeedViewModel(get()) }
    // Callers must pass the WinnerReaction as a definition parameter when resolving; the container
    // fills in the second argument.
    viewModel { (item: WinnerReaction) -> WinnerReactionViewModel(item, get()) }
}
