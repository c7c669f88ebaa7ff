package app.media

import android.view.View
import android.view.WindowInsets

/**
 * Starts tracking once the view is laid out again: records whether the IME is visible at that
 * point, then calls [onImeVisibilityChanged] on each global layout where the IME visibility
 * differs from the last recorded one.
 */
internal class ImeVisibilityLayoutListener(
    private val view: View,
    private val onImeVisibilityChanged: (Boolean) -> Unit,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed on its first call, so tracking is set up once per listener.
        view.removeOnLayoutChangeListener(this)

        val rootInsets = this.view.rootWindowInsets
        // Null insets count as hidden. This is the baseline the global listener compares against.
        var wasImeVisible = rootInsets != null && rootInsets.isVisible(WindowInsets.Type.ime())

        // Stays registered while the tree observer lives and reports only changes, not every
        // layout.
        this.view.viewTreeObserver.addOnGlobalLayoutListener {
            val nowRootInsets = this.view.rootWindowInsets
            val nowImeVisible = nowRootInsets != null && nowRootInsets.isVisible(WindowInsets.Type.ime())
            if (nowImeVisible != wasImeVisible) {
                onImeVisibilityChanged(nowImeVisible)
                wasImeVisible = nowImeVisible
            }
        }
    }
}
