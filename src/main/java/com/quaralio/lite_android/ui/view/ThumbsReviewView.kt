/*
 * Inflates a two-thumb layout and gives each thumb a click listener with its own index. The thumb
 * images are loaded through Glide with ThumbsImageListener, and the picked index is read back
 * through value.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.quaralio.R
import unnamed.ThumbsReviewClickListener

class ThumbsReviewView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.lite_view_thumbs, this)
        findViewById<ImageView>(R.id.ivPositiveThumb).setOnClickListener(ThumbsReviewClickListener(0, this))
        findViewById<ImageView>(R.id.ivNegativeThumb).setOnClickListener(ThumbsReviewClickListener(1, this))
    }

    var onItemSelected: (() -> Unit)? = null

    /** Written by ThumbsReviewClickListener on each pick. */
    @JvmField
    var valueInternal = 0
    val value get() = valueInternal

    /**
     * Looks the view up again on each call; nothing is cached.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    fun loadThumb(url: String?, imageView: ImageView) {
        Glide.with(context).load(url).listener(ThumbsImageListener(imageView)).into(imageView)
    }

    /**
     * Key "0" goes to the negative thumb and key "1" to the positive one; a missing key passes
     * null to Glide.
     */
    fun setIcons(icons: Map<String, String>) {
        val idDisabled = R.id.ivNegativeThumb
        loadThumb(icons["0"], findViewById(idDisabled))

        val idSelected = R.id.ivPositiveThumb
        loadThumb(icons["1"], findViewById(idSelected))
    }
}
