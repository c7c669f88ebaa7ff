/*
 * Wraps an inflated layout that holds a shimmer placeholder and an ImageView, and loads a URL into
 * the ImageView with Glide as a bitmap. When a bitmap arrives, the placeholder is hidden and the
 * image is shown. Hiding the placeholder makes ShimmerPlaceHolder stop its animation and free its
 * mask. On failure the placeholder stays in place and only onFinished is called.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaralio.R

class ShimmerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var scaleType: ImageView.ScaleType

    init {
        LinearLayout.inflate(context, R.layout.lite_view_shimmer_image_view, this)
        val imageView = findViewById<ImageView>(R.id.imageView)
        // Copied from the inflated ImageView's current scale type.
        scaleType = imageView.scaleType
    }

    fun loadImage(url: String?, onFinished: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onFinished?.invoke()

                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure handling is skipped.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        findViewById<ShimmerPlaceHolder>(R.id.placeHolder).visibility =
                            View.INVISIBLE
                        findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                    }

                    // Both callbacks run even when resource is null, with onFinished first.
                    onFinished?.invoke()
                    onSuccess?.invoke()

                    // Returning false lets Glide put the bitmap into the ImageView.
                    return false
                }
            })
            .into(findViewById<ImageView>(R.id.imageView))
    }
}
