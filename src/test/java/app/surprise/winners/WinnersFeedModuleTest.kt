package app.surprise.winners

import app.surprise.winners.item.WinnerReactionViewModel
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The winners feed as winnersFeedModule wires it: the feed lists the server's reactions and a like reaches the server. */
@RunWith(RobolectricTestRunner::class)
class WinnersFeedModuleTest {

    @Test
    fun theWinnersFeedListsTheServersReactionsAndLikesOne() {
        loadKoinModules(allModules) // as LiteActivity does
        LiteFeedSession("ben@northwind.example") // signs in; the session is kept in the app's preferences
        val koin = KoinContextHandler.get()
        val feed = koin.get<WinnersFeedViewModel>()
        feed.loadVideos()
        LiteFeedSession.awaitMain { feed.feedAdapter.winnerReactions.value != null }
        val reaction = feed.feedAdapter.winnerReactions.value!!.first { it.id == 1L } // the seed's winner's thanks
        assertEquals("Thank you, team, for my first sticker streak!", reaction.description)

        val item = koin.get<WinnerReactionViewModel> { parametersOf(reaction) }
        item.like()
        LiteFeedSession.awaitMain { item.reactionAdapter.reaction.value !== reaction }
        val liked = item.reactionAdapter.reaction.value!!
        assertEquals(!reaction.liked, liked.liked)
        assertEquals(reaction.likesCount + if (liked.liked) 1 else -1, liked.likesCount)
    }
}
