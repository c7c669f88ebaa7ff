/*
 * Function object applied to a FragmentTransaction. It replaces the content of containerId with
 * fragment under tag and can first set enter and exit animations.
 */
package com.quaralio.lite_android.commonToMainProject

import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Replace a [Fragment] in the [containerId] with [fragment]
 */
class ReplaceFragmentAction(private val animate: Boolean, @AnimatorRes private val enterAnim: Int,
    @AnimatorRes private val exitAnim: Int, @IdRes private val containerId: Int,
    private val fragment: Fragment, private val tag: String
) : (FragmentTransaction) -> Unit {
  override fun invoke(transaction: FragmentTransaction) {
    // Custom animations apply only to operations added after them, so they must come before
    // replace.
    if (animate) {
      transaction.setCustomAnimations(enterAnim, exitAnim)
    }
    transaction.replace(containerId, fragment, tag)
  }
}
