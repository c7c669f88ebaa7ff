package app.media

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.runAnimationDrawable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A one-shot animation (as the surprise day's cached explosion, shared by every reveal) run again plays to its end. */
@RunWith(RobolectricTestRunner::class)
class AnimationStarterTest {

    @Test
    fun aCachedAnimationLeftOnItsLastFramePlaysToItsEndWhenRunAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val explosion = AnimationDrawable().apply {
            isOneShot = true
            addFrame(ColorDrawable(Color.RED), 20)
            addFrame(ColorDrawable(Color.YELLOW), 20)
        }
        val view = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        view.setImageDrawable(explosion)
        view.runAnimationDrawable()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // on its last frame, and counted as running

        var ended = false
        view.runAnimationDrawable { ended = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(ended)
    }
}
