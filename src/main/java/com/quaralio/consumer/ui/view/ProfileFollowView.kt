package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.getString
import app.ui.widgets.FollowClickListener
import com.quaralio.R
import com.quaralio.consumer.io.model.User

class ProfileFollowView : ConstraintLayout{

    @JvmField
    var listener: ProfileFollowListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_profile_follow, this)

        findCachedView<AppCompatTextView>(R.id.followBtnTv).setOnClickListener(FollowClickListener(this))
    }


    fun setProfile(user: User) {
        findCachedView<AppCompatTextView>(R.id.followBtnTv).apply {
            // Set before the text because the label is chosen from isSelected: a followed user
            // shows the unfollow label.
            isSelected = user.followedByCurrentUser
            text = getString(
                if (isSelected) {
                    R.string.unfollow
                } else {
                    R.string.follow
                })
        }
    }

    /**
     * Receives the new follow state when the button is toggled.
     */
    interface ProfileFollowListener {
        fun onFollowToggled(isFollowed: Boolean)
    }

    private var viewsById: HashMap<Int, View?>? = null
    /**
     * Look for a child view with the given id.  If this view has the given
     * id, return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(@IdRes id: Int): T {
        // The cache is made on first lookup; a null result is stored but looked up again on the
        // next call.
        if(viewsById == null) viewsById = HashMap()
        var view: View? = viewsById!![id]
        if (view == null) {
            view = findViewById(id)
            viewsById!![id] = view
        }
        // The cast is unchecked; a wrong T fails only where the caller uses the result.
        return view as T
    }
}
