/*
 * Applies a fragment replacement to a given transaction, optionally setting enter and exit
 * animations first; the transaction is not committed here.
 */
package com.quaralio.lite_android.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

private class ReplaceFragmentAction(
    private val useAnimations: Boolean,
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val containerId: Int,
    private val fragment: Fragment,
    private val tag: String
) : (FragmentTransaction) -> Unit {
    override fun invoke(tx: FragmentTransaction) {
        // Custom animations only affect operations added after them, so this call must come before
        // replace.
        if (useAnimations) tx.setCustomAnimations(enterAnim, exitAnim)
        tx.replace(containerId, fragment, tag)
    }
}
