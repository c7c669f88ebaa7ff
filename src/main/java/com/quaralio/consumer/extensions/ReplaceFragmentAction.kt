/*
 * Wraps a fragment replacement as a function over a FragmentTransaction; the caller begins and
 * commits the transaction.
 */
package com.quaralio.consumer.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ReplaceFragmentAction(
    private val animate: Boolean,
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val containerId: Int,
    private val fragment: Fragment,
    private val tag: String
) : (FragmentTransaction) -> Unit {
    override fun invoke(fm: FragmentTransaction) {
        // Set before replace so the animations apply to it.
        if (animate) {
            fm.setCustomAnimations(enterAnim, exitAnim)
        }
        fm.replace(containerId, fragment, tag)

    }
}
