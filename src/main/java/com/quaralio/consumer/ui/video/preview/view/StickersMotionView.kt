/*
 * Inflates a sticker layout into this ConstraintLayout and fills its placeholder child with a
 * user's name and avatar. The layout must be inflated in init before setPlaceholderData runs,
 * because that method finds placeHolderView and its tvUser and ivUser children by ID.
 */
package com.quaralio.consumer.ui.video.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.applyAvatarWithPlaceholder
import app.preview.layer.MotionEntity
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import com.quaralio.consumer.ui.view.PreviewPlaceholderView

class StickersMotionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Public, nullable slot for a MotionEntity; nothing in this class reads or writes it, so
     * callers own its value.
     */
    var stickerHost : MotionEntity? = null

    init {
        // Attaching the inflated layout to this view is what lets the findViewById lookups in
        // setPlaceholderData resolve.
        View.inflate(context, R.layout.view_sticker_motion_view, this)
    }

    fun setPlaceholderData(user: User) {
        val placeholderView = findViewById<PreviewPlaceholderView>(R.id.placeHolderView)
        val fullName = user.fullName
        val initials = user.initials
        val profilePhotoUrl = user.profilePhotoUrl
        val tvUser = placeholderView.findViewById<AppCompatTextView>(R.id.tvUser)
        // A null full name sets the label to an empty string, which also replaces any earlier
        // text.
        tvUser.text = fullName ?: ""
        val ivUser = placeholderView.findViewById<CircleOutlineImageView>(R.id.ivUser)
        // A missing photo URL becomes an empty string, so applyAvatarWithPlaceholder always gets a
        // non-null URL alongside the initials.
        ivUser.applyAvatarWithPlaceholder(profilePhotoUrl ?: "", initials, 23f)
    }
}
