/*
 * Turns a picker row position into a click on that row's gallery item, passing the item to the
 * adapter's onClickAction.
 */
package com.quaralio.consumer.ui.video.upload

import app.video.gallery.GalleryVideoListItem
import app.video.gallery.VideoPickerAdapter

internal class VideoPickerOnClick(
    private val adapter: VideoPickerAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.currentList[position] as GalleryVideoListItem
        adapter.onClickAction.invoke(item)
    }
}
