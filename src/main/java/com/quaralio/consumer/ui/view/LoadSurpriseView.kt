/*
 * Shows a cover image loaded with Coil and an upload-style progress ring with a percentage label.
 * setProgress controls the whole view's visibility as well as its children: the view is hidden at
 * zero, and at exactly 100 the label is swapped for a check mark.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.gone
import app.media.visible
import coil.load
import com.github.guilhe.views.CircularProgressView
import com.quaralio.R

/**
 * A custom view to show a surprise's cover image and its progress
 */
internal class LoadSurpriseView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val viewCache = hashMapOf<Int, View>()

    init {
        inflate(context, R.layout.view_load_surprise, this)
        // Starts hidden, with the ring and label at 0.
        setProgress(0)
    }

    fun setCover(path: String) {
        (findCachedView(R.id.coverImage) as ImageView).apply {
            load(path) {
                // The placeholder is decoded from the same path, so a local file appears at once
                // while Coil loads it; createFromPath yields null when the path cannot be decoded.
                placeholder(Drawable.createFromPath(path))
            }
        }
    }

    fun setProgress(progress: Int) {
        // Zero or negative progress hides the whole view.
        if (progress > 0)
            visible()
        else gone()

        (findCachedView(R.id.progressView) as CircularProgressView).setProgress(progress)
        val percentage = "$progress%"
        (findCachedView(R.id.tvProgress) as TextView).text = percentage

        // Only exactly 100 swaps the label for the check, e.g. 99 still shows "99%".
        if (progress == 100) {
            findCachedView(R.id.tvProgress).gone()

            (findCachedView(R.id.ivCheck) as ImageView)
                .visible()
        } else {
            findCachedView(R.id.tvProgress).visible()

            findCachedView(R.id.ivCheck).gone()
        }
    }

    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
