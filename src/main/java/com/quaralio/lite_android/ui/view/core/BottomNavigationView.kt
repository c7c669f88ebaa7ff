/*
 * Hosts the tab bar inflated from lite_view_bottom_navigation and tracks which
 * BottomNavigationAction is selected. A tap goes to selectAction, which tells onActionSelected,
 * then stores the action and calls refresh. refresh swaps each non-profile tab icon between its
 * regular and selected drawable, rings the profile picture, applies the selected action's style
 * and animates activeIndicator to the selected button by rewriting its constraints. Across
 * recreation only the selected button id is saved, and restoring it goes through setSelection,
 * which redraws without calling either listener.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import app.BindingAdapters.dpToPxF as dpToPx
import app.BindingAdapters.loadAvatar

import app.ui.bindings.toInitials

import com.google.android.material.imageview.ShapeableImageView
import com.quaralio.BuildConfig
import com.quaralio.R
import com.quaralio.lite_android.database.entity.Profile

class BottomNavigationView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Called with the new action and the restoreState flag before selectedAction changes, so a
     * listener that reads selectedAction still sees the previous one.
     */
    var onActionSelected: ((BottomNavigationAction, Boolean) -> Unit)? = null

    /**
     * Called instead of onActionSelected when the tapped action is already selected; nothing is
     * redrawn then.
     */
    var onActionReselected: (() -> Unit)? = null

    /**
     * Created on first lookup. A null result is stored too, but a stored null counts as a miss, so
     * ids absent from the layout are searched again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Starts as FEED and is changed only by selectAction when updateView is true and by
     * setSelection.
     */
    var selectedAction: BottomNavigationAction = BottomNavigationAction.FEED
        private set

    /**
     * Every button tap passes restoreState = true and updateView = true.
     */
    init {
        // Inflation has to come first, because before it the children do not exist and each
        // findCachedView(...)!! below would throw.
        View.inflate(context, R.layout.lite_view_bottom_navigation, this)

        findCachedView(R.id.ivHome)!!.setOnClickListener {
            selectAction(
                BottomNavigationAction.FEED, true, true
            )
        }
        findCachedView(R.id.ivChestLight)!!.run {
            isVisible = BuildConfig.STICKER_CHEST_ENABLED
            setOnClickListener {
                selectAction(
                    BottomNavigationAction.TREASURE_CHEST, true, true
                )
            }
        }
        findCachedView(R.id.ivGoals)!!.run {
            isVisible = BuildConfig.GOALS_ENABLED
            setOnClickListener { selectAction(BottomNavigationAction.GOALS, true, true) }
        }
        findCachedView(R.id.ivNominate)!!.run {
            isVisible = BuildConfig.NOMINATES_ENABLED
            setOnClickListener {
                selectAction(
                    BottomNavigationAction.NOMINATES, true, true
                )
            }
        }
        findCachedView(R.id.ivNotifications)!!.run {
            isVisible = BuildConfig.NOTIFICATIONS_ENABLED
            setOnClickListener {
                selectAction(
                    BottomNavigationAction.NOTIFICATION, true, true
                )
            }
        }
        findCachedView(R.id.ivProfileContainer)!!.run {
            isVisible = BuildConfig.PROFILE_ENABLED
            setOnClickListener {
                selectAction(
                    BottomNavigationAction.PROFILE, true, true
                )
            }
        }

        // refresh runs right after this and applies the selected action's style; with FEED
        // selected that style is WHITE, so DARK does not remain.
        setStyle(BottomNavigationStyle.DARK)

        refresh()
    }

    fun selectAction(
        action: BottomNavigationAction,
        restoreState: Boolean = false,
        updateView: Boolean = true
    ) {
        // A repeat of the current action ends here whatever restoreState and updateView are, so
        // onActionSelected never hears a repeat.
        if (selectedAction == action) {
            onActionReselected?.invoke()
            return
        }

        onActionSelected?.invoke(action, restoreState)

        // When updateView is false, the listener hears of the action but the selection, icons and
        // indicator stay as they were.
        if (updateView) {
            selectedAction = action
            refresh()
        }
    }

    fun refresh() {

        BottomNavigationAction.values().forEach { action ->
            val drawable = when (action) {
                // PROFILE is matched before selectedAction, so selecting it applies no style, and
                // the previous tab's background and divider stay.
                BottomNavigationAction.PROFILE -> null
                selectedAction -> {
                    action.style?.let(::setStyle)
                    action.selectedResId
                }
                else -> action.regularResId
            }


            if (action != BottomNavigationAction.PROFILE) {
                drawable?.let {
                    val imageView = findViewById<ImageView>(action.buttonId)
                    imageView?.setImageResource(it)
                }
            } else {
                val profileImage: ShapeableImageView = findViewById(R.id.ivProfile)
                profileImage.run {
                    // The selected profile gets a 1.5 dp dodger_blue ring; otherwise the ring is
                    // 0.5 dp alto.
                    val strokeColor = if (action == selectedAction) {
                        setStrokeWidth(dpToPx(context, 1.5f))
                        context.getColor(R.color.dodger_blue)
                    } else {
                        setStrokeWidth(dpToPx(context, 0.5f))
                        context.getColor(R.color.alto)
                    }
                    setStrokeColor(ColorStateList.valueOf(strokeColor))
                }
            }
        }

        // This must start before the constraints change below so that ChangeBounds animates the
        // move. Only activeIndicator is targeted, so other bound changes in this pass are not
        // animated by it.
        TransitionManager.beginDelayedTransition(
            findCachedView(R.id.backgroundView) as ConstraintLayout,
            ChangeBounds().addTarget(R.id.activeIndicator)
        )

        findCachedView(R.id.backgroundView).run findResId@{
            val cSet = ConstraintSet()
            // Copies the layout's current constraints so that only the indicator's start, top and
            // end are rewritten, each attached to the same edge of the selected button.
            cSet.clone(this@findResId as ConstraintLayout?)
            cSet.connect(
                R.id.activeIndicator,
                ConstraintSet.START,
                selectedAction.buttonId,
                ConstraintSet.START
            )
            cSet.connect(
                R.id.activeIndicator,
                ConstraintSet.TOP,
                selectedAction.buttonId,
                ConstraintSet.TOP
            )
            cSet.connect(
                R.id.activeIndicator,
                ConstraintSet.END,
                selectedAction.buttonId,
                ConstraintSet.END
            )
            cSet.applyTo(this@findResId as ConstraintLayout?)
        }
    }

    private fun setStyle(style: BottomNavigationStyle) {
        findCachedView(R.id.divider)!!.visibility = style.dividerVisibility
        (findCachedView(R.id.backgroundView) as ConstraintLayout).setBackgroundColor(style.backgroundColor)
    }


    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restoring goes through setSelection, so neither listener runs, and an id that
            // matches no action falls back to FEED.
            state.buttonId?.let { setSelection(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()!!).also {
            it.buttonId = selectedAction.buttonId
        }
    }

    fun setAvatar(profile: Profile) {
        val imageView = findCachedView(R.id.ivProfile) as ShapeableImageView
        imageView.loadAvatar(
            profile.profileImageUrl,
            profile.fullName.toInitials(),
            20f
        )
    }

    fun setNotificationCount(notificationCount: Int) {
        findCachedView(R.id.notificationCounterTv)!!.run {
            // Hidden only at zero, so a negative count is still shown.
            isVisible = notificationCount != 0
        }
        (findCachedView(R.id.notificationCounterTv) as TextView).run {
            text = notificationCount.toString()
        }
        (findCachedView(R.id.notificationCounterTv) as TextView).run {
            // Three-digit counts get smaller text: 99 shows at 12 sp, 100 at 10 sp.
            textSize = if (notificationCount < 100) {
                12F
            } else {
                10F
            }
        }
    }

    fun setSelection(buttonId: Int) {
        // An id that matches no action selects FEED. Unlike selectAction, this calls no listener
        // and redraws even when the action is unchanged.
        selectedAction = BottomNavigationAction.values().firstOrNull { it.buttonId == buttonId }
            ?: BottomNavigationAction.FEED
        refresh()
    }

    class SavedState : BaseSavedState {
        var buttonId: Int? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Reads the marker written by writeToParcel: a positive marker means the next int is
            // the id, and -1 leaves buttonId null.
            buttonId = if (source.readInt() > 0) source.readInt() else null
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // A leading 1 marks that a button id follows; otherwise only -1 is written.
            out.writeInt(buttonId?.let {
                // The let block runs before the outer writeInt takes its argument, so the marker 1
                // lands in the parcel ahead of the id.
                out.writeInt(1)
                it
            } ?: -1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(
                            source
                        )

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }
}
