/*
 * A single function object that maps any View to its id.
 */
package com.quaralio.consumer.ui.view

import android.view.View

object ViewIdGetter : (View) -> Int {
    override fun invoke(view: View) = view.id
}
