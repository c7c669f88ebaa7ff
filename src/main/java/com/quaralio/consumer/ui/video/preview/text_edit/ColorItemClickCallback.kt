/*
 * Turns a clicked position into that item's color, read from the adapter's current list, and
 * passes it to onColorSelected.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import app.textedit.widgets.ColorListAdapter

class ColorItemClickCallback(
    private val colorAdapter: ColorListAdapter,
) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        val item = colorAdapter.currentList[pos] as app.textedit.widgets.ColorListItem
        colorAdapter.onColorSelected(item.color)
    }
}
