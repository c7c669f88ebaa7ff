package com.quaralio.lite_android.utils

import android.animation.AnimatorInflater
import android.view.View
import com.quaralio.R

/**
 * Handles the hover state of a view, automatically updating its elevation when its state changes.
 *
 * @param view The view to be elevated or return to its non-elevated state.
 * @param hideWhen The [ScrollPosition] when [view] returns to its non-elevated state.
 *
 * @property currentPosition Cached duplicate position. Allows skip unnecessary logic in [updatePosition].
 * @property stateListAnimator Animator [view] used to handle the hover state. Initialized lazily.
 */
open class HoverElevationHandler(private val view: View, private val hideWhen: ScrollPosition) {

    private var currentPosition: ScrollPosition? = null

    private val stateListAnimator by lazy {
        AnimatorInflater.loadStateListAnimator(view.context, R.animator.lite_hover_elevation_8dp)
    }

    /**
     * Updates the hover state for [view] based on the provided [newPosition]. If the new position
     * matches the current position, the method returns immediately. It assigns a state animator
     * to [view] if not already set and updates its hover state.
     *
     * @param newPosition The new scroll position to evaluate. If it differs from the current position,
     * the hover state of [view] is updated.
     */
    fun updatePosition(newPosition: ScrollPosition) {
        // A repeated position skips all work. The first call always runs because currentPosition
        // starts null.
        if (currentPosition == newPosition) return
        currentPosition = newPosition
        // The view is elevated at every position except hideWhen.
        val hovered = hideWhen != newPosition
        // Attached before isHovered changes so the change plays through this animator. It is
        // reattached if something replaced it.
        if (view.stateListAnimator != stateListAnimator) view.stateListAnimator = stateListAnimator
        if (view.isHovered != hovered) view.isHovered = hovered
    }
}
