package app.media

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.runAnimationDrawable
import com.quaralio.lite_android.ext.runScaleAnimation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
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

    /** A scale run on a view that nothing else redraws plays, and calls back at its end. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScaleRunOnAViewNothingElseRedrawsPlaysToItsEnd() {
        ShadowView.setUseRealDrawTraversals(true) // drawn, and so animated, by the framework's own traversals, as on a device
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val view = View(activity)
            activity.setContentView(FrameLayout(activity).apply { addView(view, 100, 100) })
            shadowOf(Looper.getMainLooper()).idle()
            var ended = false
            view.runScaleAnimation(1f, 1.3f, 1f, 1.3f, 100) { ended = true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertTrue(ended)
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }
}
