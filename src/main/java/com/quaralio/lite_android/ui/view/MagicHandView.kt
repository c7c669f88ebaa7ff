/*
 * Inflates lite_view_magic_hand and puts an animated drawable from AnimationFactory into its
 * magic_hand ImageView. The layout must contain that id.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.animation.AnimationFactory
import app.animation.MagicHandAnimationInfo
import com.quaralio.R

class MagicHandView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.lite_view_magic_hand, this)
        findViewById<ImageView>(R.id.magic_hand).apply {
            setImageDrawable(AnimationFactory.createAnimation(context, MagicHandAnimationInfo() ,true))
        }
    }
}
