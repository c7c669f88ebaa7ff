/*
 * Loading indicator that inflates a layout with one ImageView and plays an animation built by
 * AnimationCache in it. startLoading shows the view and starts a fresh animation. stopLoading
 * hides the view, stops the animation and drops the drawable.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.startDrawableAnimation
import app.feature.common.AnimationCache
import app.feature.common.LoaderAnimationInfo
import app.media.gone
import app.media.visible
import com.quaralio.R

class SurpriseLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.view_surprise_loader, this)
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, R.styleable.SurpriseLoader,
                0, 0
            ).apply {

                try {
                    // From XML, loading starts unless the attribute is false. Created without
                    // attributes, the view stays idle until startLoading.
                    val isLoading = getBoolean(0, true)
                    if (isLoading){
                        startLoading()
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    fun startLoading(){
        visible()
        val loaderView = findViewById<ImageView>(R.id.loader)
        val ctx = loaderView.context
        // Each call builds a new drawable instead of reusing the previous one.
        loaderView.setImageDrawable(AnimationCache.buildAnimation(ctx, LoaderAnimationInfo(), 50, 50))
        loaderView.startDrawableAnimation()
    }

    fun stopLoading(){
        gone()
        (findViewById<ImageView>(R.id.loader).drawable as? AnimationDrawable)?.stop()
        findViewById<ImageView>(R.id.loader).setImageDrawable(null)
    }
}
