package com.quaralio.lite_android.ui.view.feed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A post's like button: a tap counts the like at once and tells the feed once the heart has played. */
@RunWith(RobolectricTestRunner::class)
class FeedActionButtonsViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val actions = FeedActionButtonsView(activity, null).also { activity.setContentView(it) }
    private var likes = 0

    init {
        actions.setLikesCount(4)
        actions.setLiked(false)
        actions.onLikeClicked = { likes++ }
    }

    private fun count() = actions.findViewById<TextView>(R.id.tvLikesCount).text.toString()

    @Test
    fun aLikeCountsOnceUntilTheFeedConfirmsIt() {
        val like = actions.findViewById<View>(R.id.tvLike)
        like.performClick()
        // A second tap before the server answers is ignored.
        like.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("5", count())
        assertEquals(1, likes)

        // Confirmed liked: the next tap takes the like back.
        actions.setLiked(true)
        like.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("4", count())
        assertEquals(2, likes)
    }
}
