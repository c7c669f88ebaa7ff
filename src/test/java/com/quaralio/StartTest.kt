/*
 * Starts the manifest's Application under Robolectric and tries to resolve every root-scope
 * definition in the consumer Koin modules, collecting each one that fails. Definitions that need
 * parameters get them from two maps: one keyed by the definition's primary type, and one keyed by
 * its qualifier name for the feed sources. All other definitions get empty parameters. Failures
 * are gathered as text, so the single assertion lists every unresolved definition at once rather
 * than stopping at the first.
 */
package com.quaralio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment
import app.hashtag.span.SpannableTransform
import com.quaralio.consumer.di.allModules
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import com.quaralio.consumer.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import app.hashtag.span.MentionSpanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.ui.video.send.cover.VideoCoverViewModel
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import app.surprise2.SurpriseViewModel
import com.google.gson.Gson
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.ui.favorites.videos.FavoriteVideosViewModel
import com.quaralio.consumer.ui.melronia.screens.winners.DailyDrawingWinnersViewModel
import com.quaralio.consumer.ui.video.item.actions.VideoActionsViewModel
import com.quaralio.consumer.ui.view_surprise.peel.PeelSurpriseViewModel
import java.util.Date
import app.treasure.items.filter.StreakFilter
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.explore.ExploreViewModel
import com.quaralio.consumer.ui.profile.ProfileViewModel
import com.quaralio.consumer.ui.pile_on.ZenroFenViewModel
import com.quaralio.consumer.ui.pile_on.pages.StreaksZenroFenViewModel
import com.quaralio.consumer.ui.swap_streak.SwapStickerViewModel
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.treasure_chest.StreakType
import com.quaralio.consumer.ui.treasure_chest.pages.StreaksViewModel
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionViewModel
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsViewModel

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The manifest's Application starts Koin with the consumer modules, and every definition in them resolves. */
    @Test
    fun theApplicationStartsWithEveryConsumerDefinitionResolving() {
        // Started first, so the server is running while the definitions below are created.
        StandInServer.startOnce()
        val app: Application = RuntimeEnvironment.getApplication()
        // Proves Robolectric created the manifest's Application, whose start-up loads the Koin
        // context read next.
        assertTrue(app is MainApplication)
        val koin = KoinContextHandler.get()
        // One LiveData serves as both query sources that HashtagsAndMentionsViewModel takes.
        val queries: LiveData<String?> = MutableLiveData()
        // a feed instance as the server sends one, for the view models of a shown video
        val video = Gson().fromJson("{\"id\": 7, \"message\": \"sunrise\"}", FeedInstance::class.java)
        // Only an id is set; the rest of the streak keeps what Gson leaves for absent fields.
        val streak = Gson().fromJson("{\"id\": 3}", Streak::class.java)
        val user = Gson().fromJson("{\"id\": 7, \"email\": \"sun@example.com\"}", User::class.java)
        // the definitions that take parameters get them as their callers pass them
        val parameters = mapOf(
            HashtagsAndMentionsViewModel::class to parametersOf(queries, queries),
            MentionSpanner::class to parametersOf(NavController(app), R.color.hot_pink),
            SpannableTransform::class to parametersOf(NavController(app), R.color.hot_pink),
            RecordVideoViewModel::class to parametersOf("sunrise"),
            CustomizeSurpriseViewModel::class to parametersOf("draft-1"),
            VideoCoverViewModel::class to parametersOf(emptyList<VideoCoverListItem>()),
            VideoActionsViewModel::class to parametersOf(video),
            PeelSurpriseViewModel::class to parametersOf(video),
            SurpriseViewModel::class to parametersOf(7),
            DailyDrawingWinnersViewModel::class to parametersOf(Date()),
            FavoriteVideosViewModel::class to parametersOf(emptyList<FeedInstance>()),
            ExploreViewModel::class to parametersOf(ExploreType.HashtagType("sunrise"), emptyList<FeedInstance>()),
            StreaksViewModel::class to parametersOf(StreakType.ACTIVE),
            StreakFilter::class to parametersOf(StreakType.ACTIVE),
            StreakDetailsViewModel::class to parametersOf(streak),
            StreakActionViewModel::class to parametersOf(streak),
            SwapStickerViewModel::class to parametersOf(streak),
            StreaksZenroFenViewModel::class to parametersOf(7),
            ZenroFenViewModel::class to parametersOf(user),
            ProfileViewModel::class to parametersOf(7, emptyList<FeedInstance>())
        )
        // the feed sources take theirs by name: a user's lists the user id and the items, the
        // favourites the items, explore the explore item and the items
        val items = emptyList<FeedInstance>()
        // Consulted only when the type map has no entry, and keyed by the qualifier's value.
        val byName = mapOf(
            "received" to parametersOf(7, items), "sent" to parametersOf(7, items), "sentWithDrafts" to parametersOf(7, items),
            "favorite" to parametersOf(items),
            "explore" to parametersOf(ExploreItem(ExploreType.HashtagType("sunrise")), items)
        )
        // Only root-scope definitions are collected, so definitions inside other scopes are not
        // tried.
        val definitions = allModules.flatMap { it.rootScope.definitions }
        // Guards against an empty module list letting the test pass with nothing resolved.
        assertTrue(definitions.size > 20)
        // Each failure is described by its type, its qualifier and its innermost cause, found by
        // following the cause links to the end, since Koin wraps the error a definition throws.
        val unresolved = definitions.mapNotNull { definition ->
            runCatching {
                // The parameter block is evaluated for each lookup. The type map wins, then the
                // name map, then an empty set. For example, StreaksViewModel gets
                // StreakType.ACTIVE, and a qualified feed source named favorite gets only the item
                // list.
                koin.get<Any>(definition.primaryType, definition.qualifier) {
                    // A definition listed in neither map gets empty parameters, which is enough
                    // for any definition that takes none.
                    parameters[definition.primaryType] ?: byName[definition.qualifier?.value] ?: parametersOf()
                }
            }.exceptionOrNull()?.let { "${definition.primaryType} ${definition.qualifier}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Compared with an empty list, so a failure prints every unresolved definition.
        assertEquals(emptyList<String>(), unresolved)
    }
}
