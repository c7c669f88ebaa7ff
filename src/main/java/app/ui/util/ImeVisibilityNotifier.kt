/*
 * Global layout listener that calls callback only when IME visibility differs from visibleState, a
 * BooleanRef the creator shares and can seed.
 */
package app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import kotlin.jvm.internal.Ref

class ImeVisibilityNotifier(
    private val visibleState: Ref.BooleanRef,
    private val view: View,
    private val callback: (shown: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Null insets count as hidden.
        val isVisible = view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        if (isVisible != visibleState.element) {
            callback(isVisible)
            visibleState.element = isVisible
        }
    }
}
