package com.quaralio.consumer.ui.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.consumer.watch.untilDone
import com.quaralio.lite_android.ui.LiteActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class UnauthorizedScreenTest {
    /** A guest's profile tab asks to sign up: its button opens the sign-in sheet, whose provider button signs in, and the tab then shows the profile, whose switch opens the work app. */
    @Test
    fun aGuestsSignUpOnTheProfileTabOpensTheSignInSheetThenTheProfileWhoseSwitchOpensTheWorkApp() {
        ConsumerBackend(null)
        val screen = Robolectric.buildActivity(VideoActivity::class.java).setup()
        val video = screen.get()
        val shown = { video.findNavController().currentDestination?.id }
        video.findViewById<View>(R.id.ivMe).performClick()
        untilDone { video.findViewById<View>(R.id.btnSignUp) != null }
        video.findViewById<View>(R.id.btnSignUp).performClick()
        untilDone { video.supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet") != null }

        // The sheet's provider button, tapped on its word, opens the server's page for it in the browser; the
        // provider's page sends the browser back to the app, whose sheet signs in.
        touchAsSeen(video.supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet")!!.requireView().findViewById(R.id.googleAuthBtn))
        untilDone { shadowOf(video).peekNextStartedActivity() != null }
        val url = shadowOf(video).nextStartedActivity.data.toString() + "&email=dario@mail.example"
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute()
            .use { it.header("Location")!! }
        screen.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).resume()
        untilDone { shown() == R.id.profileFragment && video.findViewById<View>(R.id.profileView) != null }
        assertEquals(R.id.profileFragment, shown())
        video.findViewById<View>(R.id.profileView).findViewById<View>(R.id.switchToWorkBtn).performClick()
        assertEquals(LiteActivity::class.java.name, shadowOf(video).nextStartedActivity.component?.className)
        screen.close()
    }
}
