/*
 * Reports keyboard visibility changes for a view. It waits for the view's first layout change and
 * records whether the IME is visible at that moment. From then on, it calls callback only when
 * that state flips.
 */
package app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets

class ImeLayoutWatcher(
    private val view: View,
    private val callback: (shown: Boolean) -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first means the global layout listener is added once, not on every
        // layout change.
        view.removeOnLayoutChangeListener(this)
        // After the first layout, report every change of the keyboard's visibility.
        var visibleState = this.view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        this.view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Missing root insets count as not visible.
                val isVisible = this@ImeLayoutWatcher.view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
                if (isVisible != visibleState) {
                    callback(isVisible)
                    visibleState = isVisible
                }
            }
        })
    }
}
