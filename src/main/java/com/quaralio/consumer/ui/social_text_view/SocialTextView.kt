package com.quaralio.consumer.ui.social_text_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import text.mention.SocialViewHelper

/**
 * A text view that colours the hashtags and mentions of its text, as the social input does. It
 * takes no taps of its own (no link movement, which would make it clickable), so a tap on its
 * words reaches the row it stands in.
 */
class SocialTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        SocialViewHelper(this, attrs)
    }
}
