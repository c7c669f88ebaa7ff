/*
 * Drives a SocialAutoCompleteTextView built on the app theme by setting and appending to its text.
 * The tests read back the ClickableSpans over the text, the hashtags and mentions lists, the
 * typed-mention listener, the adapter in use and mentionsQueryFlow. JUnit makes a new test
 * instance for each test method, so each test starts with a fresh view.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import android.text.style.ClickableSpan
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writing a post: the hashtags and mentions typed are coloured, listed and reported while typed. */
@RunWith(RobolectricTestRunner::class)
class SocialAutoCompleteTextViewTest {
    private val view = SocialAutoCompleteTextView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null
    )

    private fun tags() = view.text.let { text ->
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }.sorted()
    }

    @Test
    fun typedTagsAreColouredListedAndReported() {
        val typedMentions = mutableListOf<String>()
        view.setMentionTextChangedListener { _, text -> typedMentions += text.toString() }
        view.hashtagColor = Color.CYAN

        view.setText("hello #team")
        // Appending edits the existing text step by step, so appending "n" separately makes the
        // listener see "an" and then "ann".
        view.text.append(" @an")
        view.text.append("n")

        assertEquals(listOf("#team", "@ann"), tags())
        // The lists hold tags without their symbol, while the spans cover the symbol too.
        assertEquals(listOf("team"), view.hashtags)
        assertEquals(listOf("ann"), view.mentions)
        // Only the last two reports are checked, since earlier edits may report too.
        assertEquals(listOf("an", "ann"), typedMentions.takeLast(2))
        assertEquals(Color.CYAN, view.hashtagColor)
    }

    @Test
    fun aDisabledKindIsNeitherColouredNorListed() {
        view.isMentionEnabled = false
        view.setText("#a @b")

        // With mentions off, "@b" gets no span and is not listed, while "#a" still is.
        assertEquals(listOf("#a"), tags())
        assertEquals(emptyList<String>(), view.mentions)

        // No new text is set here, so the hashtag flag must take effect on the text already shown.
        view.isHashtagEnabled = false
        assertEquals(emptyList<String>(), tags())
    }

    @Test
    fun typingASymbolSwitchesTheAdapterAndDeletingPicksTheLaterSymbol() {
        view.setText("")
        view.text.append("@")
        assertSame(view.mentionAdapter, view.adapter)
        view.text.append("a ")
        view.text.append("#")
        assertSame(view.hashtagAdapter, view.adapter)

        view.setText("@a #b")
        // "@a #b" minus index 4 leaves "@a #", ending on the hashtag symbol.
        view.text.delete(4, 5)
        assertSame(view.hashtagAdapter, view.adapter)

        view.setText("#a @b #cd")
        // "#a @b #cd" minus index 8 leaves "#a @b #c"; the "#" at index 6 comes after the "@" at
        // index 3, so the hashtag adapter wins.
        view.text.delete(8, 9)
        assertSame(view.hashtagAdapter, view.adapter)
    }

    @Test
    fun aViewAttachedAgainStillSendsItsQueries() {
        val frame = FrameLayout(view.context)
        // The frame is set as the activity's content, so adding the view attaches it to a window
        // and removing it detaches it.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(frame)
        frame.addView(view)
        frame.removeView(view)
        frame.addView(view)

        view.text.append("@")
        shadowOf(Looper.getMainLooper()).idle()
        // A bare "@" gives an empty query, not null, once the main looper has run the posted work.
        assertEquals("", view.mentionsQueryFlow.valueOrNull)
    }
}
