/*
 * Profile header showing an avatar with completion progress, the name, position and department,
 * and an about text. setUserProfile fills it from a UserProfile with progress 0 and the edit
 * button hidden. setProfile fills it from a stored Profile with the computed progress and the edit
 * button shown, and prefers the Solterex head preview as the avatar. Child views are looked up
 * through a cache keyed by id.
 */
package com.quaralio.lite_android.ui.view.core.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.quaralio.R
import com.quaralio.lite_android.database.entity.Profile

import app.profile3.UserProfile
import app.common.dpToPx as dpToPixelSize
import app.profile.solterex.SolterexManager
import app.ui.progress.ProfileCallback
import app.ui.progress.ProfileClickListener

class ProfileView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Filled lazily; only views that were found are stored.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Set directly or through setProfileViewListener.
     */
    var profileListener: ProfileEditListener? = null

    init {
        inflate(context, R.layout.lite_view_profile, this)
        // 16dp of padding on every side, set in code.
        val padding = dpToPixelSize(context, 16f)
        setPadding(padding, padding, padding, padding)

        findCachedView<ImageView>(R.id.editView).setOnClickListener(
            ProfileClickListener(this)
        )

        attrs?.run {
            val typedAttr =
                context.obtainStyledAttributes(attrs, com.quaralio.R.styleable.ProfileView, 0, 0)

            typedAttr.recycle()
        }
    }

    fun setUserProfile(userProfile: UserProfile) {
        findCachedView<ProgressImageView>(R.id.profileIv).loadAvatar(userProfile.profileImageUrl, userProfile.initials)

        findCachedView<TextView>(R.id.usernameTv).text = userProfile.fullName

        // A null about becomes empty and the view is hidden.
        val description = userProfile.about ?: ""

        findCachedView<TextView>(R.id.userDescriptionTv).apply {
            text = description
            isVisible = description.isNotBlank()
        }

        // Example: position "Lead" and department "Sales" give "Lead\nSales". A blank or null
        // position falls back to the department alone, and a null result hides the view.
        val derived = userProfile.position?.takeIf { it.isNotBlank() }?.let {
            it + (userProfile.department?.let { department -> "\n$department" } ?: "")
        } ?: userProfile.department

        findCachedView<TextView>(R.id.userPositionTv).apply {
            text = derived
            isVisible = !derived.isNullOrBlank()
        }
        setProfileCompleteProgress(0f)

        // Must come after setProfileCompleteProgress(0f), which makes this text visible because 0
        // < 1.
        findCachedView<TextView>(R.id.userProfileProgress).isVisible = false
        findCachedView<ImageView>(R.id.editView).isVisible = false
    }

    /**
     * Example: 0.756 becomes 75 by truncation and shows "75%". The text is hidden once value
     * reaches 1.
     */
    private fun setProfileCompleteProgress(value: Float) {

        findCachedView<ProgressImageView>(R.id.profileIv).setProgressValue(value)
        findCachedView<TextView>(R.id.userProfileProgress).apply {
            val formatted = (value * 100).toInt().toString() + "%"
            text = context.getString(R.string.lite_profile_completed, formatted)
            isVisible = value < 1
        }
    }

    /**
     * Throws when the id is not found; findCachedViewOrNull returns null instead.
     */
    fun <T : View> findCachedView(resId: Int): T = findCachedViewOrNull(resId)!!

    fun <T : View> findCachedViewOrNull(resId: Int): T? {
        if (viewCache == null) viewCache = hashMapOf()
        // A cache hit is returned directly; a miss calls findViewById and stores only a non-null
        // result.
        return viewCache!![resId] as? T ?: findViewById<T>(resId)?.also {
            viewCache!![resId] = it
        }
    }

    fun setProfile(profile: Profile) {
        // Uses the Solterex head preview instead of the uploaded image when one exists.
        val image = if (profile.hasSolterex()) {
            SolterexManager.previewUrl(profile.solterex!!, "head")
        } else {
            profile.profileImageUrl
        }
        findCachedView<ProgressImageView>(R.id.profileIv).loadAvatar(image, profile.initials)
        findCachedView<TextView>(R.id.usernameTv).text = profile.fullName

        // Unlike setUserProfile, the department is appended only when it is non-blank, so "Lead"
        // with " " gives just "Lead".
        val derived = profile.position.takeIf { it.isNotBlank() }?.let {
            it + (profile.department.takeIf { department -> department.isNotBlank() }
                ?.let { department -> "\n$department" } ?: "")
        } ?: profile.department

        findCachedView<TextView>(R.id.userPositionTv).apply {
            text = derived
            isVisible = derived.isNotBlank()
        }

        val description = profile.about
        findCachedView<TextView>(R.id.userDescriptionTv).apply {
            text = description
            isVisible = description.isNotBlank()
        }

        setProfileCompleteProgress(profile.calculateCompleteProgress())
        findCachedView<ImageView>(R.id.editView).isVisible = true
    }

    fun setProfileViewListener(config: ProfileCallback.() -> Unit) {
        // Runs config on a new ProfileCallback and replaces any earlier listener with it.
        profileListener = ProfileCallback().also(config)
    }

    interface ProfileEditListener {

        fun onEdit()
    }

}
