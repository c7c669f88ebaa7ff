/*
 * Checks two text processors. DefaultMentionSpanHost replaces each placeholder in a message with a
 * mention's name and adds a click span, plus a background span when a background colour is given.
 * HashtagHighlighter colours hashtags in a copy of its input. The mentions are passed out of
 * order, to show that placeholders are filled by each mention's position. Click spans look up the
 * listener when tapped, so a listener set after apply still receives the mention.
 */
package d.a.a.r.y.a.mention

import android.graphics.Color
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ui.util.TypefaceSpan2
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.feed.MentionableType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A feed message's mention placeholders become tappable names, and its hashtags are highlighted. */
@RunWith(RobolectricTestRunner::class)
class MentionSpansTest {
    /**
     * Every numeric field is derived from position, so two mentions differ only by position and
     * name.
     */
    private fun mention(position: Int, name: String) =
        Mention(position.toLong(), 1, MentionableType.NOMINATION, position, name, position * 10L, name.lowercase())

    @Test
    fun placeholdersBecomeNamesInPositionOrderAndTapsReachALaterListener() {
        // With the flag true, names get an "@" in front. The second test passes false and gets
        // bare names.
        val host = DefaultMentionSpanHost("{m}", true, Color.BLUE, Color.YELLOW)
        val ann = mention(1, "Ann Lee")
        val bo = mention(2, "Bo Park")

        // Bo is listed before Ann, but Ann, at position 1, fills the first placeholder.
        val text = host.apply(SpannableString("hi {m} and {m}!"), listOf(bo, ann))

        assertEquals("hi @Ann Lee and @Bo Park!", text.toString())
        val clicks = text.getSpans(0, text.length, MentionClickSpan::class.java)
        assertEquals(listOf(ann, bo), clicks.sortedBy { text.getSpanStart(it) }.map { it.mention })
        // A yellow background was given, so each mention also gets a background span.
        assertEquals(2, text.getSpans(0, text.length, BackgroundColorSpan::class.java).size)
        val span = clicks.first { it.mention == bo }
        assertEquals(text.indexOf("@Bo"), text.getSpanStart(span))
        // The span covers "@Bo Park" and stops before the "!".
        assertEquals(text.length - 1, text.getSpanEnd(span))

        var tapped: Mention? = null
        // Set after apply, yet the click span reaches it.
        host.setOnMentionClickListener { tapped = it }
        span.onClick(View(RuntimeEnvironment.getApplication()))
        assertSame(bo, tapped)
    }

    @Test
    fun aMentionWithoutPlaceholderIsLeftOutAndNoBackgroundWhenNoneIsGiven() {
        // A null background colour means no background spans are added.
        val host = DefaultMentionSpanHost("{m}", false, Color.BLUE, null)

        val text = host.apply(SpannableString("only {m}"), listOf(mention(1, "Ann"), mention(2, "Bo")))

        // One placeholder and two mentions: the second mention is dropped.
        assertEquals("only Ann", text.toString())
        assertEquals(1, text.getSpans(0, text.length, MentionClickSpan::class.java).size)
        assertEquals(0, text.getSpans(0, text.length, BackgroundColorSpan::class.java).size)
    }

    @Test
    fun hashtagsEndAtTheFirstNonWordCharacterAndTheInputStaysUntouched() {
        val input = SpannableString("go #team-a now # #x")
        val text = HashtagHighlighter(RuntimeEnvironment.getApplication(), Color.RED).highlight(input)

        val colored = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }.sorted()
        // "#team-a" stops at the hyphen, a lone "#" is not a hashtag, and "#x" is.
        assertEquals(listOf("#team", "#x"), colored)
        // Each hashtag also gets one TypefaceSpan2.
        assertEquals(2, text.getSpans(0, text.length, TypefaceSpan2::class.java).size)
        // highlight works on a copy, so the input gains no spans.
        assertEquals(0, input.getSpans(0, input.length, Any::class.java).size)
        assertNull(input.getSpans(0, input.length, ForegroundColorSpan::class.java).firstOrNull())
    }
}
