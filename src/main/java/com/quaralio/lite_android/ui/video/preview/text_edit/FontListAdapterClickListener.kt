/*
 * Turns a clicked position into a font choice by reading the adapter's current item there and
 * passing its fontId to onFontSelected.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import app.preview.textedit.FontListAdapter
import app.preview.textedit.FontListItem

class FontListAdapterClickListener(
    private val adapter: FontListAdapter,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val item = adapter.currentList[position] as FontListItem

        adapter.onFontSelected(item.fontId)
    }
}
