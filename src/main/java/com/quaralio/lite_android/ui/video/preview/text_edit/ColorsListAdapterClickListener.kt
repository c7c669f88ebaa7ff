/*
 * Turns a clicked position into a color choice by reading the adapter's current item there and
 * passing its colorId to onColorSelected.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import app.preview.textedit.ColorListItem
import app.preview.textedit.ColorListAdapter

class ColorsListAdapterClickListener(
    private val adapter: ColorListAdapter,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val item = adapter.currentList[position] as ColorListItem

        adapter.onColorSelected(item.colorId)
    }
}
