/*
 * Profile header that inflates view_profile into a vertical layout, routes its buttons to a
 * ProfileViewListener and fills its views from a User in bind. The listener can be set directly or
 * built from a callback block through profileViewListener; either way it is also handed to the
 * complete-action and follow child views. bind shows the follow view on other users' profiles, and
 * the complete-action view and own-profile actions on one's own.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.common.applyAvatarWithPlaceholder
import app.ui.widgets.ProfileViewCallbacks
import com.quaralio.R
import com.quaralio.consumer.io.model.User

/**
 * The head of a consumer profile: avatar, names, bio, location and counters; on one's own profile
 * the complete-profile actions, edit, favourites and switch-to-work, on another's the follow button.
 */
class ProfileView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface ProfileViewListener : ProfileCompleteActionView.ProfileCompleteActionListener,
        ProfileFollowView.ProfileFollowListener {
        fun onFollowersClick()

        fun onFavoritesClick()

        fun onEditProfileClick()

        fun onSwitchToWorkClick()
    }

    /**
     * The child views get the same listener, so they report their own clicks to it.
     */
    var listener: ProfileViewListener? = null
        set(value) {
            field = value
            // The lookup relies on the layout inflated in init, which has run before any outside
            // caller can set this.
            findViewById<ProfileCompleteActionView>(R.id.completeActionView).listener = value
            findViewById<ProfileFollowView>(R.id.followView).listener = value
        }

    /** Builds the listener from the callbacks the block sets. */
    var profileViewListener: (ProfileViewCallbacks.() -> Unit)? = null
        set(value) {
            field = value
            // Setting null also clears listener and the children's listeners.
            listener = value?.let { ProfileViewCallbacks().apply(it) }
        }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_profile, this)
        // Each click reads listener when it happens, so a listener set after construction still
        // receives it.
        findViewById<AppCompatTextView>(R.id.followersCountTv).setOnClickListener { listener?.onFollowersClick() }
        findViewById<AppCompatTextView>(R.id.followingsCountTv).setOnClickListener { listener?.onFollowersClick() }
        findViewById<AppCompatTextView>(R.id.editProfileBtn).setOnClickListener { listener?.onEditProfileClick() }
        findViewById<AppCompatTextView>(R.id.favoritesBtn).setOnClickListener { listener?.onFavoritesClick() }
        findViewById<AppCompatTextView>(R.id.switchToWorkBtn).setOnClickListener { listener?.onSwitchToWorkClick() }
    }

    fun bind(user: User, isMyProfile: Boolean) {
        findViewById<CircleOutlineImageView>(R.id.profileAvatarIv)
            .applyAvatarWithPlaceholder(user.profilePhotoUrl, user.initials)
        findViewById<AppCompatTextView>(R.id.fullNameTv).text = user.fullName
        findViewById<AppCompatTextView>(R.id.usernameTv).apply {
            // With username "ann" the text is "@ann"; a null username hides the field.
            text = user.username?.let { "@$it" }
            isVisible = user.username != null
        }
        findViewById<AppCompatTextView>(R.id.bioTv).apply {
            text = user.bio
            // Hidden when the bio is null, empty or only whitespace.
            isVisible = !user.bio.isNullOrBlank()
        }
        findViewById<AppCompatTextView>(R.id.locationTv).apply {
            // Filled only when hasProfileLocation is true; otherwise the text is cleared and the
            // view hidden.
            text = if (user.hasProfileLocation) "${user.city}, ${user.country}" else null
            isVisible = user.hasProfileLocation
        }
        findViewById<AppCompatTextView>(R.id.followersCountTv).text =
            context.getString(R.string.followers_with_number, user.followersCount)
        findViewById<AppCompatTextView>(R.id.followingsCountTv).text =
            context.getString(R.string.following_with_number, user.followingsCount)
        findViewById<AppCompatTextView>(R.id.likesCountTv).text =
            context.getString(R.string.likes_with_number, user.receivedLikesCount)
        findViewById<ProfileFollowView>(R.id.followView).apply {
            isVisible = !isMyProfile
            // The follow view gets the user even when it is hidden on one's own profile.
            setProfile(user)
        }
        findViewById<ProfileCompleteActionView>(R.id.completeActionView).isVisible = isMyProfile
        findViewById<LinearLayout>(R.id.myProfileActions).isVisible = isMyProfile
    }
}
