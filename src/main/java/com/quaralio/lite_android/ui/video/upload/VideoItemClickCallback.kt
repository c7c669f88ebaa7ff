/*
 * Adapts a list position to the adapter's onClick, passing the whole item at that position.
 */
package com.quaralio.lite_android.ui.video.upload

import app.video.picker.list.GalleryVideoListItem
import app.video.picker.list.VideoPickerAdapter

class VideoItemClickCallback(private val adapter: VideoPickerAdapter) : Function1<Int, Unit> {

    override operator fun invoke(position: Int) {
        // Throws if the position is out of range or the item is not a GalleryVideoListItem.
        adapter.onClick((adapter.currentList[position] as GalleryVideoListItem))
    }

}
