package com.quaralio.splash

import android.os.Looper
import com.quaralio.consumer.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** The launcher's splash screen opens the consumer video screen by default. */
    @Test
    fun theSplashStartsAndRoutesToTheVideoScreen() {
        StandInServer.startOnce()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
