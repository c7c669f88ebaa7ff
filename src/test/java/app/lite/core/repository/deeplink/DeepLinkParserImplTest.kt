/*
 * Drives DeepLinkParserImpl through its DeepLinkParser interface with links on one backend host
 * and unwraps the Result2 it returns. Paths without parameters map to shared singleton links, so
 * those are compared by identity. Paths that carry an id or a token map to new values, which are
 * compared by equality or by their fields.
 */
package app.lite.core.repository.deeplink

import android.net.Uri
import app.animation.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The links LiteActivity hands to LiteViewModel: each path gives its DeepLink, a bad one fails. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserImplTest {
    private val parser: DeepLinkParser = DeepLinkParserImpl()

    /**
     * parse is a suspend call, so each check blocks until it finishes.
     */
    private fun parse(link: String) = runBlocking { parser.parse(Uri.parse(link)) }

    /**
     * The cast throws on a Result2.Error, so a path that fails to parse stops the test at this
     * point.
     */
    private fun parsed(link: String) = (parse(link) as Result2.Success).data

    @Test
    fun eachLinkOpensItsScreen() {
        assertSame(DeepLink.PlayNowLink.playNow, parsed("https://backend.example/play-now"))
        assertSame(DeepLink.NominateNowLink.nominateNow, parsed("https://backend.example/nominate-now"))
        assertSame(DeepLink.StartNowLink.startNow, parsed("https://backend.example/start-now"))
        // The id is read from the event_id query parameter: 42.
        assertEquals(DeepLink.NominationFeedItemDeepLink(42), parsed("https://backend.example/nomination-feed-item?event_id=42"))
        // Here the id is the last path segment: 17.
        assertEquals(DeepLink.SharingEventDeepLink(17), parsed("https://backend.example/sharing/event/17"))
        // The magic link comes back on the surprise.lite host and still carries its magic_token
        // query.
        val magic = parsed("https://backend.example/magic-link?magic_token=t1") as DeepLink.MagicDeepLink
        assertEquals("surprise.lite", magic.uri.host)
        assertTrue(magic.uri.toString().contains("magic_token=t1"))
    }

    @Test
    fun unknownOrIncompleteLinksFail() {
        assertTrue(parse("https://backend.example/elsewhere") is Result2.Error)
        // Without event_id the parse fails; no default id is used.
        assertTrue(parse("https://backend.example/nomination-feed-item") is Result2.Error)
        // A non-numeric sharing id fails as well.
        assertTrue(parse("https://backend.example/sharing/event/abc") is Result2.Error)
    }
}
