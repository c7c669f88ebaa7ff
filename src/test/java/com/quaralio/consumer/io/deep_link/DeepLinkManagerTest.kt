/*
 * Resolves links through the DeepLinkManager held by Koin. It checks which action comes back for a
 * guest, for a signed-in receiver and for an invitation with an unknown token.
 */
package com.quaralio.consumer.io.deep_link

import app.network.auth.action.AlreadyReceiverAction
import app.network.auth.action.AuthRequiredAction
import app.network.auth.action.ClearSessionAction
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

/** Dynamic and invitation links resolved through the app's DeepLinkManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest {
    /**
     * handleDeepLink is run on the main thread through onMain, and its result is what resolve
     * returns.
     */
    private fun resolve(link: String) = onMain { KoinContextHandler.get().get<DeepLinkManager>().handleDeepLink(link) }

    @Test
    fun aSurpriseLinkAsksAGuestToSignInAndOpensForItsReceiver() {
        // A null email sets up the backend with nobody signed in.
        ConsumerBackend(null)
        val guest = resolve("https://link.example/feed_instances/2") as AuthRequiredAction
        assertEquals(AuthType.LOGIN, guest.authData.type)

        val receiver = ConsumerBackend("dario@mail.example")
        // Saving user id 4 makes this user the link's receiver, so the same link yields
        // AlreadyReceiverAction instead.
        receiver.preferences.saveUserId(4)
        assertTrue(resolve("https://link.example/feed_instances/2") is AlreadyReceiverAction)
    }

    @Test
    fun anInvitationWithAnUnknownTokenClearsTheSession() {
        ConsumerBackend(null)
        val action = resolve("https://link.example/invitation?feed_instance=2&token=unknown&sms=true") as ClearSessionAction
        assertFalse(action.clearCache)
    }
}
