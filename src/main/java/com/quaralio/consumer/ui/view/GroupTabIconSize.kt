/*
 * Acts as a no-argument function that returns 24dp converted to pixels via the given tab.
 */
package com.quaralio.consumer.ui.view

import app.media.dpToPx
import app.ui.widgets.GroupTabView

class GroupTabIconSize(private val tab : GroupTabView) : () -> Any? {
    override fun invoke() = tab.dpToPx(24f)
}
