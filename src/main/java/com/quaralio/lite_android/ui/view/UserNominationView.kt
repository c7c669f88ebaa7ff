/*
 * Shows a nomination image and a user's avatar stacked in one FrameLayout, with the image shifted
 * right so the two overlap. bind rebuilds both children on every call and places each with
 * layoutItem. A tap on the avatar reports the bound model through onProfileClick.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.BindingAdapters
import app.ui.bindings.AvatarColors
import com.quaralio.R

class UserNominationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    data class UserNominationModel(
        val id: Long,
        val avatarUrl: String?,
        val userFullName: String,
        val nominationImageUrl: String)

    var onProfileClick: ((UserNominationModel) -> Unit)? = null

    fun bind(data: UserNominationModel,
             itemsBackground: Int?,
             imageWidth: Int?,
             imageHeight: Int?,
             overlapCoefficient: Float
    ) {
        // Clearing first keeps repeated binds from adding more children.
        removeAllViews()
        ImageView(context).let {
            BindingAdapters.loadImage(it, data.nominationImageUrl, R.drawable.lite_ic_launcher_round)
            if (itemsBackground != null) {
                it.setBackgroundResource(itemsBackground)
                // Elevation 3 raises the image above the avatar, which otherwise draws on top as
                // the later child.
                it.elevation = 3F
            }
            addView(it)
            // layoutItem must run after addView, since only then does the child hold
            // FrameLayout.LayoutParams to cast.
            layoutItem(it, imageWidth, imageHeight, 1, overlapCoefficient)
        }

        AvatarView(context).let {
            it.bindAvatar(data.avatarUrl, AvatarColors.avatarColors(data.userFullName), 24F)
            it.setOnClickListener {
                onProfileClick?.invoke(data)
            }
            addView(it)
            layoutItem(it, imageWidth, imageHeight, 0, overlapCoefficient)
        }

    }

    fun layoutItem(imageView: ImageView,
                   imageWidth: Int?,
                   imageHeight: Int?,
                   elementOrder: Int?,
                   overlapCoefficient: Float
    ) {
        (imageView.layoutParams as FrameLayout.LayoutParams).apply {
            width = imageWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
            height = imageHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER_VERTICAL
            // Example: width 100 and coefficient 2 put the image (order 1) 50 px in and the avatar
            // (order 0) at 0. A null order uses the last child's index, and a null width gives no
            // margin.
            marginStart = ((imageWidth ?: 0) / overlapCoefficient * ((elementOrder ?: (imageView.parent as ViewGroup).childCount - 1))).toInt()
        }.also { imageView.layoutParams = it }
    }
}
