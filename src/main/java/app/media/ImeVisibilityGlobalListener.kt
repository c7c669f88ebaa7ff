/*
 * Reports IME visibility changes on each global layout. Missing root insets count as hidden, and
 * the callback fires only when the result differs from the shared Ref flag, which is updated
 * afterwards.
 */
package app.media

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import kotlin.jvm.internal.Ref

internal class ImeVisibilityGlobalListener(
    private val wasImeVisible: Ref.BooleanRef,
    private val view: View,
    private val onImeVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val nowRootInsets = view.rootWindowInsets
        val nowImeVisible = nowRootInsets != null && nowRootInsets.isVisible(WindowInsets.Type.ime())
        if (nowImeVisible != wasImeVisible.element) {
            onImeVisibilityChanged(nowImeVisible)
            wasImeVisible.element = nowImeVisible
        }
    }
}
