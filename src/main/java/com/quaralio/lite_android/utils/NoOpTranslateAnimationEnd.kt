/*
 * Empty callback for the end of a translate animation; invoking it has no effect.
 */
package com.quaralio.lite_android.utils

object NoOpTranslateAnimationEnd : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
