package com.quaralio.lite_android.ui.view.emoji_rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.quaralio.R

class EmojiReviewView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Written by SetEmojisListener on each pick, and value returns it unchanged.
     */
    var selectedValue: Int = 0

    val value: Int get() = selectedValue

    var onItemSelected: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.lite_view_emojis_review, this)

    }
}
