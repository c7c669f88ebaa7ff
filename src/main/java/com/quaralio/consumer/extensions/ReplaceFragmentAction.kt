package com.quaralio.consumer.extensions

import androidx.fragment.app.Fragment
import m1.n.c.w

/**
 * enterAnim and exitAnim are used only when animate is true.
 */
class ReplaceFragmentAction(
    private val animate: Boolean,
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val containerId: Int,
    private val fragment: Fragment,
    private val tag: String
) : (w) -> Unit {
    override fun invoke(fm: w) {
        if (animate) {
            fm.m(enterAnim, exitAnim)
        }
        fm.l(containerId, fragment, tag)

    }
}
