/*
 * A circular avatar image view: init clips it to an outline provider. bindAvatar sets a white
 * circle background and an elevation, then loads the url, showing an initials drawable instead
 * when the url is blank. It finally posts a padding adjustment.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import app.BindingAdapters.createAvatarDrawable
import app.BindingAdapters.loadImage
import app.model.feed.AvatarOutlineProvider
import app.model.feed.AvatarPaddingRunnable
import com.quaralio.R

import com.bumptech.glide.request.RequestOptions

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    fun bindAvatar(url: String?, initials: String, initials_size: Float? = null, avatar_elevation: Float? = null, use_glide_transform: Boolean = false) {
        setBackgroundResource(R.drawable.lite_bg_circle_white)
        // When not given, the elevation defaults to 4 and the initials size to 32.
        elevation = avatar_elevation ?: 4f

        // the initials drawable is only passed on when there is no url
        createAvatarDrawable(this, initials, true, initials_size ?: 32f).apply {
            // Glide's circleCrop is requested only when use_glide_transform is true.
            loadImage(this@AvatarView, url, if (url.isNullOrBlank()) this else null, if (use_glide_transform) RequestOptions().circleCrop() else null)
        }
        // It is posted so that it runs after the current pass, once the view may have its size.
        post(AvatarPaddingRunnable(this))
    }

    companion object {
        @JvmStatic
        fun radiusOf(v: AvatarView) = v.radius
    }

    /**
     * This is half the current width, so it is 0 before layout; a view 96 pixels wide gives 48.
     */
    private val radius: Float
        get() = width / 2f

    init {
        outlineProvider = AvatarOutlineProvider(this)
        clipToOutline = true
        scaleType = ScaleType.CENTER_INSIDE
    }
}
