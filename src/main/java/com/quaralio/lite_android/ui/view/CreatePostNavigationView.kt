/*
 * Shows a post-creation action bar as one of two panels, expanded or collapsed, inflated from a
 * layout into this LinearLayoutCompat. setNavigationExpanded picks which panel is visible.
 * setOnNavigationClickedListener sends taps from every action view to one NavigationListener
 * callback per action.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.quaralio.R

import kotlinx.android.synthetic.main.lite_view_create_post_navigation.view.*

import androidx.appcompat.widget.LinearLayoutCompat

class CreatePostNavigationView constructor(context: Context, attrs: AttributeSet?)
    : LinearLayoutCompat(context, attrs, 0) {

    /**
     * Inflation runs in the constructor, so the synthetic view references used below exist before
     * any setter can be called.
     */
    init {
        inflate(context, R.layout.lite_view_create_post_navigation, this)
    }

    /**
     * After each call exactly one panel is visible. GONE, rather than INVISIBLE, means the hidden
     * panel takes up no space.
     */
    fun setNavigationExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            extendedNavigation.visibility = View.VISIBLE
            collapsedNavigation.visibility = View.GONE
        } else {
            extendedNavigation.visibility = View.GONE
            collapsedNavigation.visibility = View.VISIBLE
        }
    }

    /**
     * Each action is wired to three views: a text, its Ex variant and an icon, all calling the
     * same callback. Calling this again replaces every earlier click listener on those twelve
     * views.
     */
    fun setOnNavigationClickedListener(listener: NavigationListener) {
        tvPhotoVideo.setOnClickListener { listener.onPhotoVideoClicked() }
        tvPhotoVideoEx.setOnClickListener { listener.onPhotoVideoClicked() }
        ivSelectMedia.setOnClickListener { listener.onPhotoVideoClicked() }

        tvTagEmployees.setOnClickListener { listener.onTagEmployeesClicked() }
        tvTagEmployeesEx.setOnClickListener { listener.onTagEmployeesClicked() }
        ivTagEmployer.setOnClickListener { listener.onTagEmployeesClicked() }

        tvGoals.setOnClickListener { listener.onGoalsClicked() }
        tvGoalsEx.setOnClickListener { listener.onGoalsClicked() }
        ivStar.setOnClickListener { listener.onGoalsClicked() }

        tvCheckIn.setOnClickListener { listener.onCheckInClicked() }
        tvCheckInEx.setOnClickListener { listener.onCheckInClicked() }
        ivCheckIn.setOnClickListener { listener.onCheckInClicked() }
    }

    interface NavigationListener {

        fun onPhotoVideoClicked()
        fun onTagEmployeesClicked()
        fun onGoalsClicked()
        fun onCheckInClicked()
    }
}
