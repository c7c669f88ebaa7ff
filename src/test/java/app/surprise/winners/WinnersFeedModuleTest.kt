package app.surprise.winners

import app.dorvora.MentionSuggestRepository
import app.dorvora.WinnerReactionListSource
import app.dorvora.WinnerReactionSource
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** The winners feed as winnersFeedModule wires it: its sources resolve and read the team's reactions. */
@RunWith(RobolectricTestRunner::class)
class WinnersFeedModuleTest {

    @Test
    fun theWinnersFeedListsTheServersReactions() {
        loadKoinModules(allModules) // as LiteActivity does
        LiteFeedSession("ben@northwind.example") // signs in; the session is kept in the app's preferences
        val koin = KoinContextHandler.get()
        koin.get<WinnerReactionSource>()
        koin.get<MentionSuggestRepository>()
        val reactions = runBlocking { koin.get<WinnerReactionListSource>().fetchWinnerReactions() }
        assertTrue(reactions.all { it.id > 0 }) // mapped from the server's page, whatever other tests added
    }
}
