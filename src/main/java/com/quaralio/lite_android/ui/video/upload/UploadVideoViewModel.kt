/*
 * Loads the gallery videos on creation and exposes them, plus the current choice, as LiveData. The
 * list is published twice: first as loaded, then again once durations are read. The second publish
 * carries over each video's selected flag from the first. selectVideo replaces the list with
 * copies in which at most one item is selected.
 */
package com.quaralio.lite_android.ui.video.upload

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.video.picker.list.GalleryVideoListItem
import kotlinx.coroutines.launch

class UploadVideoViewModel(
    val context: Context
) : ViewModel() {

    val videos = MutableLiveData<List<GalleryVideoListItem>>()
    val selectedVideo = MutableLiveData<GalleryVideoListItem>()

    init {
        // Runs in viewModelScope, so loading is cancelled if the view model is cleared.
        viewModelScope.launch {
            val galleryVideos = loadGalleryVideos(context)
            videos.value = galleryVideos
            // Selected flags are matched by id against videos.value as it stands when durations
            // return, not against galleryVideos.
            val galleryVideosWithDuration = fetchVideosDuration(galleryVideos, context)
            // Keep the selection made while durations were being loaded
            videos.value = galleryVideosWithDuration.map { GalleryVideoListItem.copy(it, 0, 0, "", null, null, videos.value?.first { item -> item.id == it.id }?.selected ?: false, 31) }
        }
    }

    /**
     * Toggles: picking the selected video again clears it, and picking another moves the
     * selection. With a selected and b not, selectVideo(b.id) leaves only b selected, while
     * selectVideo(a.id) leaves none. An unknown id gives index -1 and clears all. selectedVideo
     * then becomes the selected item, or null.
     */
    fun selectVideo(id: Long) {
        val videosMap = videos.value?.let { list ->
            val indexToSelect = list.indexOfFirst { it.id == id }
            list.mapIndexed { index, item ->
                GalleryVideoListItem.copy(item, 0, 0, "", null, null, index == indexToSelect && !item.selected, 31)
            }
        }
        videos.value = videosMap
        selectedVideo.value = videos.value?.find { it.selected }
    }
}
