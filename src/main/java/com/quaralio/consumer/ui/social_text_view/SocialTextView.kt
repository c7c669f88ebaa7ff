package com.quaralio.consumer.ui.social_text_view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import text.mention.SocialViewHelper

/**
 * A text view that colours the hashtags and mentions of its text, as the social input does, and
 * lets their spans be tapped.
 */
class SocialTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
        SocialViewHelper(this, attrs)
    }
}
