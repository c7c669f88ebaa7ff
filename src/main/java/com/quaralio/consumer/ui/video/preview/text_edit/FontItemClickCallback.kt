/*
 * Turns a clicked position into that item's font id, read from the adapter's current list, and
 * passes it to onFontSelected.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import app.textedit.widgets.FontListAdapter

class FontItemClickCallback(
    private val fontAdapter: FontListAdapter,
) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        val item = fontAdapter.currentList[pos] as app.textedit.widgets.FontListItem
        fontAdapter.onFontSelected(item.fontId)
    }
}
