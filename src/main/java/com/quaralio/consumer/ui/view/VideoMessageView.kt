/*
 * Shows a video message with hashtags and mentions as clickable spans, on top of
 * ReadMoreTextView's collapsing. Both stylers come from Koin, built with the activity's nav
 * controller and white, and are resolved lazily on first styled text. setStyledText applies
 * hashtags first, then mentions on the result.
 */
package com.quaralio.consumer.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.navigation.findNavController
import app.hashtag.span.MentionSpanner
import app.hashtag.span.SpannableTransform
import app.ui.widgets.ReadMoreTextView
import com.quaralio.R
import com.quaralio.consumer.io.model.MentionModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class VideoMessageView(context: Context, attrs: AttributeSet?) : ReadMoreTextView(context, attrs), KoinComponent {
    /**
     * The context must be an Activity hosting video_activity_nav_host, or the cast or lookup fails
     * when the styler is first used.
     */
    private val hashtagStyler: SpannableTransform by inject { parametersOf((context as Activity).findNavController(R.id.video_activity_nav_host),
        R.color.white
    ) }
    private val mentionStyler: MentionSpanner by inject(named("to_full_name")) { parametersOf((context as Activity).findNavController(R.id.video_activity_nav_host),
        R.color.white
    ) }

    init {
        setTextAppearance(R.style.VideoMessageViewAppearance)
        // Needed for the spans to respond to taps; the transparent highlight hides the tap
        // background.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    fun setStyledText(text: String, mentions: List<MentionModel>?) {
        var styledText: CharSequence
            = text

        // With null mentions the raw text is set and hashtags stay unstyled; an empty list still
        // passes through both stylers.
        mentions?.let {
            styledText = SpannableString(text).let {
                hashtagStyler.transform(it)
            }.let {
                mentionStyler.applyMentionSpans(it, mentions)
            }
        }

        setText(styledText)
    }
}
