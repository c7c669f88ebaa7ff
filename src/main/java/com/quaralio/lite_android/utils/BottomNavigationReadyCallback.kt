/*
 * Forwards the ready signal to the controller's onReady, if one is set.
 */
package com.quaralio.lite_android.utils

import app.animation.BottomBarController

class BottomNavigationReadyCallback(private val owner: BottomBarController) : () -> Unit {
    override fun invoke() {
        owner.onReady?.invoke()
    }
}
