package com.quaralio.consumer.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widgets.BottomNavigationContract
import com.quaralio.R

class CoreBottomNavigationLogic(
    private val view: ConstraintLayout
) : BottomNavigationContract {

    private var selectedAction = BottomNavigationAction.HOME

    override var onItemSelected: (BottomNavigationAction) -> Unit = {}
    override var onStyleChanged: (BottomNavigationStyle) -> Unit = {}

    /**
     * Shows the selected icon for the current action and the regular icon for every other one.
     * RECORD has no button here, and while it is selected the icons keep their previous state.
     */
    private fun updateIcons() {
        if (selectedAction == BottomNavigationAction.RECORD) return
        BottomNavigationAction
            .values()
            .filter { it != BottomNavigationAction.RECORD }
            .forEach { action ->
                val buttonDrawable = if (action == selectedAction) {
                    // The selected action's style, when it has one, is applied before its icon is
                    // set.
                    action.style?.apply(::applyStyle)
                    action.selectedResId
                } else action.regularResId
                buttonDrawable.apply(view.findViewById<ImageWithText>(action.buttonId)::setIcon)
            }
    }

    private fun select(value: BottomNavigationAction) {
        selectedAction = value
        updateIcons()
        updateIcons()
        onItemSelected(value)
    }

    private fun applyStyle(style: BottomNavigationStyle) {
        view.findViewById<View>(R.id.divider).visibility = style.visibility
        view.setBackgroundColor(style.color)
        BottomNavigationAction
            .values()
            .filter { it != BottomNavigationAction.RECORD }.forEach {
            view.findViewById<ImageWithText>(it.buttonId).setTextColor(style.textColor)
        }
        onStyleChanged(style)
    }

    /**
     * Each lifecycle call selects a fixed action, so listeners hear about it through
     * onItemSelected.
     */
    override fun prepare() = select(BottomNavigationAction.PROFILE)
    override fun start() = select(BottomNavigationAction.HOME)
    override fun stop() = select(BottomNavigationAction.RECORD)
    override fun reset() = select(BottomNavigationAction.MELRONIA)
    override fun refresh() = select(BottomNavigationAction.TREASURE_CHEST)

    /**
     * Init runs after the property initializers, so onStyleChanged is still the empty default and
     * this first DARK style reaches no listener set later.
     */
    init {
        applyStyle(BottomNavigationStyle.DARK)
        updateIcons()
    }
}
