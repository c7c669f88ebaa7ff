/*
 * A shared callback that does nothing, used when no animation-end action is supplied.
 */
package com.quaralio.consumer.ui.view_surprise.peel

object DefaultAnimationEnd : () -> Unit {
    override fun invoke() = Unit
}
