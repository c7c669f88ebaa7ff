/*
 * Inflates the member review header layout into itself. onAvatarClick holds an optional callback
 * for a TargetUser, which this class stores but does not call itself.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.dto.TargetUser
import com.quaralio.R

class MemberReviewHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    var onAvatarClick: ((TargetUser) -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_member_review_header, this)
    }
}
