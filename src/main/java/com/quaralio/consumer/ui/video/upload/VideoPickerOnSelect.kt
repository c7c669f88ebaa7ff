/*
 * Turns a picker row position into a selection, passing that row's item id to the adapter's
 * onSelectAction.
 */
package com.quaralio.consumer.ui.video.upload

import app.video.gallery.GalleryVideoListItem
import app.video.gallery.VideoPickerAdapter

internal class VideoPickerOnSelect(
    private val adapter: VideoPickerAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.currentList[position] as GalleryVideoListItem
        adapter.onSelectAction.invoke(item.id)
    }
}
