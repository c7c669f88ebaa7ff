/*
 * A Glide request listener for thumb images that marks the image view as loaded once a drawable
 * arrives.
 */
package com.quaralio.lite_android.ui.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.BindingAdapters
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbsImageListener(private val imageView: ImageView) : RequestListener<Drawable> {
    /**
     * Returning true tells Glide the failure is handled, so the target's own failure handling is
     * skipped.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = true
    /**
     * Returning false lets Glide still set the drawable on the target.
     */
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        BindingAdapters.applyLoadedState(imageView)
        return false
    }
}
