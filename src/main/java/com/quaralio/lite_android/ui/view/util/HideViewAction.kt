/*
 * A private no-argument function object whose invoke does nothing.
 */
package com.quaralio.lite_android.ui.view.util

private class HideViewAction : () -> Unit {
    override fun invoke() {}
}
