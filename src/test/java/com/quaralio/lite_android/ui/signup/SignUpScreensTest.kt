package com.quaralio.lite_android.ui.signup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 3's first step from LiteActivity's sign-in screen against the stand-in server: the sign-up
 * link, then a new work address typed and sent opens the full-name screen under it.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {

    private fun LiteActivity.at(destination: Int) =
        LiteScreens.await { LiteScreens.navController(this).currentDestination?.id == destination }

    private fun LiteActivity.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LiteActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        LiteScreens.run()
    }

    @Test
    fun aNewWorkAddressOpensTheFullNameScreen() {
        val activity = LiteScreens.start().get()
        // the sign-in screen once the start destination is set (setGraph replaces the graph's first screen)
        LiteScreens.await { activity.getViewModel().events.startDestinationEvent.value != null }
        activity.at(R.id.signInLinkFragment)
        activity.tap(R.id.sign_in_link_request_btn)
        activity.at(R.id.lite_sign_up_fragment)
        activity.enter(R.id.sign_up_email, "olga@fernhill.example")
        activity.tap(R.id.sign_up_btn)

        activity.at(R.id.lite_sign_up_full_name_fragment)
        assertEquals("olga@fernhill.example", LiteScreens.shown(activity)!!.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }
}
