/*
 * Holds the upload picker's video list and the current selection as LiveData. On creation it
 * publishes the gallery list first, then publishes it again once durations are read. selectVideo
 * keeps at most one item selected and mirrors that item into selectedVideo.
 */
package com.quaralio.consumer.ui.video.upload

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.runInBackground
import app.video.gallery.GalleryVideoListItem
import kotlinx.coroutines.launch

internal class UploadVideoViewModel(val context: Context): ViewModel() {
    val videos: MutableLiveData<List<GalleryVideoListItem>?> = MutableLiveData()
    val selectedVideo: MutableLiveData<GalleryVideoListItem?> = MutableLiveData()

    init {
        viewModelScope.launch {
            val list = runInBackground { loadGalleryVideos(context) }
            videos.value = list
            val videosWithDuration = runInBackground { fetchVideosDuration(list, context) }
            // The selection is read from the list currently shown, so a choice made while
            // durations were loading survives the update.
            videos.value = videosWithDuration.map { video -> GalleryVideoListItem.`copy$default`(video, 0, 0, "", null, null, videos.value?.first { it.id == video.id}?.isSelected ?: false, 31) }
        }
    }

    fun selectVideo(id: Long) {
        val updatedVideos = videos.value?.let { list ->
            val item = list.firstOrNull { it.id == id }
            val index = list.indexOf(item)
            // Toggles the matched item and clears every other one. For example, with the second of
            // three items selected, selecting it again leaves none selected and selectedVideo
            // null. An unknown id gives index -1, which clears all items.
            list.mapIndexed { i, video -> GalleryVideoListItem.`copy$default`(video, 0, 0, "", null, null, if (i == index) !video.isSelected else false, 31) }
        }
        videos.value = updatedVideos
        selectedVideo.value = videos.value?.firstOrNull { it.isSelected }
    }
}
