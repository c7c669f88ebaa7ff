/*
 * Registers Koin definitions for hashtag and mention handling: a qualified view model pairing an
 * empty hashtag source with the shared mention suggestion source, two qualified span hosts, a
 * highlighter and a mention style. The mention symbol from AppPreferences state is a nullable
 * String factory that the span hosts and the style resolve when each is created. Span hosts and
 * the highlighter need a runtime argument passed via parametersOf when resolved.
 */
package com.quaralio.lite_android.di

import android.content.Context
import app.network.api.UserApi
import app.prefs.AppPreferences
import app.remote.empty.EmptySuggestionSource
import d.a.a.r.y.a.mention.DefaultMentionSpanHost
import d.a.a.r.y.a.mention.HashtagHighlighter
import d.a.a.r.y.a.mention.Highlighter
import d.a.a.r.y.a.mention.MentionSpanApplier
import d.a.a.r.y.a.mention.MentionSpanHost
import d.a.a.r.y.a.mention.MentionStyle
import d.a.a.r.y.a.mention.StaticMentionStyle
import d.a.a.r.y.a.suggest.MentionSuggestSource
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.mention_parser.MentionStylerType
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.data_source.mentions.TeamMembersMentionDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val mentionReplacementQualifier = named("mention_replacement_lite")

val toFullNameStyler = named(MentionStylerType.TO_FULL_NAME)
val toFullNameAtStyler = named(MentionStylerType.TO_FULL_NAME_AT)

val hashtagAndMentionsVmTeamMembersQualifier = named("hashtag_and_mentions_vm_team_members_qualifier")

val hashtagAndMentionModule = module {

    viewModel<HashtagsAndMentionsViewModel>(qualifier = hashtagAndMentionsVmTeamMembersQualifier) {
        HashtagsAndMentionsViewModel(
            hashTagDataSource = EmptySuggestionSource(),
            mentionDataSource = get<MentionSuggestSource>()
        )
    }

    // Yields null when getState() returns null; as a factory it is read again on every resolution
    // rather than cached.
    factory<String?>(mentionReplacementQualifier) { get<AppPreferences>().getState()?.mentionSymbol }

    // The first injected parameter becomes the style code; resolving without one fails at creation
    // time.
    factory<MentionSpanHost>(qualifier = toFullNameStyler) { (styleCode: Int) ->
        DefaultMentionSpanHost(
            get(mentionReplacementQualifier),
            false,
            styleCode,
            androidContext().getColor(R.color.light_blue_20)
        )
    } bind MentionSpanApplier::class

    // Unlike the full-name host, this puts an at sign before the name and sets no background.
    factory<MentionSpanHost>(qualifier = toFullNameAtStyler) { (styleCode: Int) ->
        DefaultMentionSpanHost(
            get(mentionReplacementQualifier),
            true,
            styleCode,
            null
        )
    } bind MentionSpanApplier::class

    // The color resource comes from the caller's parameters, while the Context comes from Koin.
    factory<Highlighter> { (colorRes: Int) ->
        HashtagHighlighter(get<Context>(), colorRes)
    }

    factory<MentionStyle> {
        StaticMentionStyle(get(mentionReplacementQualifier))
    }

    // Being single, one TeamMembersMentionDataSource is shared by every resolution of
    // MentionSuggestSource.
    single<MentionSuggestSource> {
        TeamMembersMentionDataSource(get<UserApi>())
    }
}
