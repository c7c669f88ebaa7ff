/*
 * A compound view that inflates view_reaction_for into itself. It shows a user's name and an
 * avatar with an initials placeholder. It can also dim its background frame.
 */
package com.quaralio.consumer.ui.reactions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.applyAvatarWithPlaceholder
import com.quaralio.R
import com.quaralio.consumer.ui.view.CircleOutlineImageView

class ViewReactionFor(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    init {
        View.inflate(context, R.layout.view_reaction_for, this)
    }

    fun bindUser(userName: String, userInitials: String, userIconUrl: String, isTransparent: Boolean) {
        findViewById<TextView>(R.id.tvUserName).text = userName
        // Transparent mode sets only the background frame to half opacity. The name and avatar
        // keep full opacity.
        findViewById<FrameLayout>(R.id.viewBackground).alpha = if (isTransparent) 0.5f else 1f
        findViewById<CircleOutlineImageView>(R.id.ivUser).applyAvatarWithPlaceholder(userIconUrl, userInitials, 12f)

    }
}
