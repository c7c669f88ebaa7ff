/*
 * Supplies a single shared handler that ignores a tab losing its selection.
 */
package com.quaralio.consumer.ui.pile_on.pages

import com.google.android.material.tabs.TabLayout

object DefaultOnTabUnselected : Function1<TabLayout.Tab, Unit> {
    override fun invoke(p1: TabLayout.Tab) {
        // Intentionally does nothing.
    }
}
