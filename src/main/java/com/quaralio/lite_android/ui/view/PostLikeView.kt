/*
 * Shows the post-like layout by inflating it into this frame at construction and adds no behaviour
 * of its own.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.quaralio.R

class PostLikeView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.lite_view_post_like, this)
    }
}
