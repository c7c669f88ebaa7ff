/*
 * Koin module that wires the hashtag and mention text features. The mention symbol is read from
 * the "mention_symbol" preference, with a fixed fallback, under the "mention_replacement"
 * qualifier. Both mention spanners and the parser take that symbol. The two MentionSpanner
 * bindings differ only by qualifier. The full-name spanner and the hashtag transform also take a
 * NavController and a color Int at injection time, in that order. Every binding is a factory, so
 * each resolution builds a new object.
 */
package com.quaralio.consumer.di

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.quaralio.consumer.ui.social_text_view.data_source.ApiHashtagsDataSource
import com.quaralio.consumer.ui.social_text_view.data_source.ApiMentionsDataSource
import com.quaralio.consumer.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import app.mentions.search.MentionCandidateSearch
import app.mentions.search.MentionUserSearch
import app.hashtag.span.HashtagSpanner
import app.hashtag.span.MentionParser
import app.hashtag.span.MentionSpanner
import app.hashtag.span.MentionTextParser
import app.hashtag.span.PlainMentionSpanner
import app.hashtag.span.SpannableTransform
import app.hashtag.span.UserMentionSpanner
import d.a.b.primitives.IntBoxSupplier
import d.a.b.primitives.IntHolderSupplier
import app.net.api.AccountApi
import app.net.api.HashtagApi
import app.prefs2.SurprisePreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.function.Supplier

val hashtagAndMentionModule = module {
    // Stored mention symbol, or the default one when none is stored
    factory<String>(named("mention_replacement")) {
        // Because this is a factory, the preference is read again on every resolution. A changed
        // symbol reaches only objects created after the change.
        get<SurprisePreferences>().preferences.getString(
            "mention_symbol", null
        )
            ?: "\u0fc4"
    }
    // MentionUserSearch is backed by the hashtag data source on HashtagApi, while
    // MentionCandidateSearch uses AccountApi. The view model receives them in that order.
    factory<MentionUserSearch> { ApiHashtagsDataSource(get<HashtagApi>()) }
    factory<MentionCandidateSearch> { ApiMentionsDataSource(get<AccountApi>()) }
    // Callers must pass the hashtag flag first and the mention flag second; both are
    // LiveData<String?> and a swap goes unnoticed.
    viewModel<HashtagsAndMentionsViewModel> { (
                                                   isIndexingHashtagUsage: LiveData<String?>,
                                                   isIndexingMentionUsage: LiveData<String?>
                                               ) ->
        HashtagsAndMentionsViewModel(
            isIndexingHashtagUsage,
            isIndexingMentionUsage,
            get<MentionUserSearch>(),
            get<MentionCandidateSearch>(),
        )
    }
    // Koin parameters are matched by position: parametersOf(navController, colorRes) works, but
    // swapping the two fails the cast when the object is resolved.
    factory<MentionSpanner>(named("to_full_name")) {
        (
                navController: NavController,
                textViewColorRes: Int
        ) ->
        UserMentionSpanner(
            get<Context>(),
            navController,
            get<String>(named("mention_replacement")),
            IntBoxSupplier<Int>(textViewColorRes) as Supplier<Int>
        )
    }
    // Takes no injection parameters, unlike "to_full_name"; callers select it only through this
    // qualifier.
    factory<MentionSpanner>(named("to_username")) {
        PlainMentionSpanner(
            get<String>(named("mention_replacement")),
        )
    }
    // Callers pass NavController then Int, as for "to_full_name", even though HashtagSpanner takes
    // the color supplier before the controller.
    factory<SpannableTransform> {
        (
                navController: NavController,
                textViewColorRes: Int) ->
        HashtagSpanner(
            get<Context>(),
            IntHolderSupplier<Int>(textViewColorRes) as Supplier<Int>,
            navController
        )
    }
    factory<MentionParser> {
        MentionTextParser(
            get<String>(named("mention_replacement")),
        )
    }
}
