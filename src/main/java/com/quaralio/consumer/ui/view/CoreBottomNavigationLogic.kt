/*
 * Drives a bottom navigation bar held in a ConstraintLayout. Each lifecycle callback selects one
 * BottomNavigationAction, which redraws the button icons, may restyle the bar, and reports the
 * choice through the item-selected callback. The current choice lives in selectedAction. Styling
 * goes through applyStyle, which also notifies the style callback.
 */
package com.quaralio.consumer.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widgets.BottomNavigationContract
import com.quaralio.R

class CoreBottomNavigationLogic(
    private val view: ConstraintLayout
) : BottomNavigationContract {

    /**
     * Starts as HOME, so the updateIcons call in init draws HOME as selected and applies HOME's
     * style, if it has one, on top of DARK.
     */
    private var selectedAction = BottomNavigationAction.HOME

    private var itemSelected: (BottomNavigationAction) -> Unit = {}
    private var styleChanged: (BottomNavigationStyle) -> Unit = {}
    override fun getOnItemSelected() = itemSelected
    override fun setOnItemSelected(listener: (BottomNavigationAction) -> Unit) { itemSelected = listener }
    override fun getOnStyleChanged() = styleChanged
    override fun setOnStyleChanged(listener: (BottomNavigationStyle) -> Unit) { styleChanged = listener }

    private fun updateIcons() {
        // While RECORD is selected nothing is redrawn, so the icons and style of the previous
        // selection stay on screen; RECORD is never given a button icon here.
        if (selectedAction == BottomNavigationAction.RECORD) return
        BottomNavigationAction
            .values()
            .filter { it != BottomNavigationAction.RECORD }
            .forEach { action ->
                val buttonDrawable = if (action == selectedAction) {
                    // Only the selected action's style is applied, and a null style leaves the
                    // bar's current look as it is.
                    action.style?.apply(::applyStyle)
                    action.selectedResId
                } else action.regularResId
                view.findViewById<ImageWithText>(action.buttonId).icon = buttonDrawable
            }
    }

    private fun select(value: BottomNavigationAction) {
        selectedAction = value
        updateIcons()
        updateIcons()
        itemSelected(value)
    }

    private fun applyStyle(style: BottomNavigationStyle) {
        view.findViewById<View>(R.id.divider).visibility = style.dividerVisibility
        view.setBackgroundColor(style.backgroundColor)
        BottomNavigationAction
            .values()
            .filter { it != BottomNavigationAction.RECORD }.forEach {
            view.findViewById<ImageWithText>(it.buttonId).setTextColor(style.textColor)
        }
        styleChanged(style)
    }

    /**
     * For example, onStopped selects RECORD, which still fires itemSelected but leaves the icons
     * untouched.
     */
    override fun onPrepared() = select(BottomNavigationAction.PROFILE)
    override fun onStarted() = select(BottomNavigationAction.HOME)
    override fun onStopped() = select(BottomNavigationAction.RECORD)
    override fun onReset() = select(BottomNavigationAction.MELRONIA)
    override fun onRefreshed() = select(BottomNavigationAction.TREASURE_CHEST)

    /**
     * Init runs after the property initializers, so styleChanged is still the empty default and
     * this first DARK style reaches no listener set later.
     */
    init {
        applyStyle(BottomNavigationStyle.DARK)
        updateIcons()
    }
}
