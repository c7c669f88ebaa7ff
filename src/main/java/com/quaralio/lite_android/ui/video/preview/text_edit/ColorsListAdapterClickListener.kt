package com.quaralio.lite_android.ui.video.preview.text_edit

import app.preview.textedit.ColorListItem
import app.preview.textedit.ColorsListAdapter

class ColorsListAdapterClickListener(
    private val adapter: ColorsListAdapter,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Throws ClassCastException unless the item at position is a ColorListItem.
        val item = adapter.getItem(position) as ColorListItem

        adapter.onClick(item.colorId)
    }
}
