package com.quaralio.consumer.ui.video

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.quaralio.R
import app.net.api.ShareApi
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.surpriseForDario
import com.quaralio.consumer.watch.untilDone
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Links opened in VideoActivity (a dynamic link's data, through DeepLinkManager) and the identity provider's idp-login callback. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreenTest {

    /**
     * Opens a link tapped in another app as Android does: in the activity whose filter takes it. Each test closes its
     * screen, so that its player and observers post nothing into the tests after (they share the main looper).
     */
    private fun open(link: String): ActivityController<VideoActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(VideoActivity::class.java.name, target)
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
    }

    /** A guest's surprise link asks its receiver to sign in; the provider's callback, back in the screen, signs in. */
    @Test
    fun aGuestsSurpriseLinkAsksToSignInAndTheProvidersCallbackSignsIn() {
        val feedInstanceId = surpriseForDario().getInt("feed_instance_id")
        val guest = ConsumerBackend(null)
        val screen = open("https://link.example/feed_instances/$feedInstanceId")
        val email = { screen.get().supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet")?.view?.findViewById<EditText>(R.id.etEmail)?.text?.toString() }
        untilDone { !email().isNullOrEmpty() }
        assertEquals("dario@mail.example", email())

        // The provider's page (the server's passthru URL) sends the browser back to the app.
        val url = "https://backend.example/auth/google_oauth2/callback?app=consumer&email=dario@mail.example"
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute()
            .use { it.header("Location")!! }
        screen.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).resume()

        untilDone { guest.preferences.getUserId() == 4 }
        assertEquals(4, guest.preferences.getUserId())
        assertNotEquals("", guest.preferences.preferences.getString("consumer_token", ""))
        // The sheet's close ran what the sign-in was asked for (VideoCloseListener).
        untilDone { screen.get().videoViewModel.pendingAction == null }
        assertNull(screen.get().videoViewModel.pendingAction)
        screen.close()
    }

    @Test
    fun aReceiversOwnSurpriseLinkOpensTheSurprise() {
        val feedInstanceId = surpriseForDario().getInt("feed_instance_id")
        val dario = ConsumerBackend("dario@mail.example").apply { preferences.saveUserId(4) }
        // the link the share sheet hands out
        val screen = open(onMain { dario.api<ShareApi>().getShareUrl(feedInstanceId) }.shareUrl!!)
        val shown = { screen.get().findNavController().currentBackStackEntry }
        untilDone { shown()?.destination?.id == R.id.surpriseReceivedScreen }
        assertEquals(R.id.surpriseReceivedScreen, shown()?.destination?.id)
        assertEquals(feedInstanceId, shown()?.arguments?.getInt("feed_instance_id"))
        screen.close()
    }

    @Test
    fun anInvitationLinkWithAnUnknownTokenSaysItHasExpired() {
        ConsumerBackend(null)
        val screen = open("https://link.example/invitation?feed_instance=2&token=unknown&sms=true")
        untilDone { ShadowDialog.getLatestDialog() != null }
        assertEquals("This invitation has expired.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSubtitle).text.toString())
        screen.close()
    }
}
