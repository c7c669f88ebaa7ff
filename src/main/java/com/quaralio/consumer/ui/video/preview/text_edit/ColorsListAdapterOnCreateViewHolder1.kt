package com.quaralio.consumer.ui.video.preview.text_edit

import app.textedit.widgets.ColorsListAdapter

/**
 * Turns a clicked position into that item's id for the selection callback.
 */
class ColorsListAdapterOnCreateViewHolder1(
    private val colorAdapter: ColorsListAdapter,
) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        val item = colorAdapter.getItem(pos)
        colorAdapter.onColorSelected(item.id)
    }
}
