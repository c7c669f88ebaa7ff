/*
 * Adapts a list position to the adapter's onSelect, passing only the item's id.
 */
package com.quaralio.lite_android.ui.video.upload

import app.video.picker.list.GalleryVideoListItem
import app.video.picker.list.VideoPickerAdapter

class VideoItemSelectCallback(private val adapter: VideoPickerAdapter) : Function1<Int, Unit> {

    override operator fun invoke(position: Int) {
        // Throws if the position is out of range or the item there is not a GalleryVideoListItem.
        adapter.onSelect((adapter.currentList[position] as GalleryVideoListItem).id)
    }

}
