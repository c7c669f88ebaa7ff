/*
 * Backs a photo and video picker: setPostItems seeds the selection and loads the gallery off the
 * main thread, then adds video details; selectMedia toggles an item and reorderSelection renumbers
 * the selection and republishes the gallery with copies carrying each match's selectedOrder;
 * refresh publishes the selection and either opens video cropping or hides the keyboard. The
 * selection list is the shared state all of these read, matched to gallery items by id.
 */
package com.quaralio.lite_android.ui.create_post.photo_video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.createpost.navargs.PhotoVideoDirections
import app.createpost.navargs.PhotoVideoToCropVideoAction
import app.createpost.navargs.PostViewModel
import app.feed.usecase.GalleryDataSource
import app.ui.livedata.SingleLiveEvent
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.MediaType
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoVideoViewModelImpl(
    private val getGalleryItemsInteractor: GalleryDataSource
) : PostViewModel() {

    private val mediaCache = PhotoVideoDirections()
    override val loading = MutableLiveData<Boolean>()

    private val canProceed = MutableLiveData<Boolean>()
    private val galleryItems = MutableLiveData<List<MediaItem>>()
    override val selectedItems = MutableLiveData<List<MediaItem>>()
    private val navigationEvent = SingleLiveEvent<Unit>()
    /**
     * Picked items in tap order, held as deep copies so renumbering them does not touch the
     * gallery's objects.
     */
    private val selection = mutableListOf<MediaItem>()

    //region interface

    override val navigator get() = mediaCache
    override val items get() = galleryItems
    override val errorEvent: LiveData<Unit> get() = navigationEvent
    /**
     * Exposed as emptyState; holds true while the selection is non-empty.
     */
    override val emptyState: LiveData<Boolean> get() = canProceed

    override fun refresh() {
        selectedItems.value = selection
        val longVideos = selection.filter {
            it.type == MediaType.VIDEO
        }.map {
            // The gallery's copy, whose length may have come after the tapped tile was bound (the
            // tile's copy then reads 0). The cast assumes every VIDEO-type item is a VideoItem; any
            // other class here throws.
            (galleryItems.value?.find { item -> item.id == it.id } ?: it) as VideoItem
        }.filter {
            // Strictly greater: a video of exactly 6000 does not trigger cropping.
            it.duration > 6000
        }
        if (longVideos.isNotEmpty()) navigate(
            PhotoVideoToCropVideoAction(
                longVideos.toTypedArray()
            )
        )
        else hideKeyboard()
    }

    override fun setPostItems(selectedMedia: List<MediaItem>?) {
        launch {
            selectedMedia?.apply {
                with(selection) {
                    clear()
                    addAll(this@apply)
                }
            }
            loading.value = true
            // selectedOrder is copied onto the loaded items here, before they are published, so
            // restored picks show their numbers at once.
            val result = withContext(Dispatchers.Default) {
                getGalleryItemsInteractor.loadMediaItems().also { list ->
                    selection.forEach { item ->
                        list.find { it.id == item.id }?.apply {
                            selectedOrder = item.selectedOrder
                        }
                    }
                }
            }
            galleryItems.value = result
            loading.value = false
            canProceed.value = selection.isNotEmpty()
            // Runs after the first publish, so the grid appears before video details arrive and is
            // then replaced.
            receiveDurations()
        }
    }

    override fun selectMedia(item: MediaItem) {
        val index = selection.find { it.id == item.id }
        if (index != null) {
            selection.remove(index)
        } else {
            // only one video may be selected at a time
            if (item.type == MediaType.VIDEO && selection.any { it.type == MediaType.VIDEO }) {
                // Fires errorEvent and leaves the selection unchanged.
                navigationEvent.value = null
                return
            }
            // An eleventh pick is ignored without any event.
            if (selection.size >= 10) return
            selection.add(item.deepCopy())
        }
        reorderSelection()
    }

    //endregion

    suspend fun receiveDurations() {
        galleryItems.value = withContext(Dispatchers.Default) {
            val list = galleryItems.value ?: return@withContext emptyList()
            // A null result from fillVideoDetails publishes an empty gallery.
            return@withContext getGalleryItemsInteractor.fillVideoDetails(list) ?: emptyList()
        }
    }

    /**
     * Numbers picks from 1 in list order, so removing the second of three turns the third's 3 into
     * 2; every gallery item is then replaced by a copy with its match's order or null.
     */
    fun reorderSelection() {
        selection.forEachIndexed { pos, item ->
            item.selectedOrder = pos + 1
        }
        canProceed.value = selection.isNotEmpty()
        galleryItems.value = galleryItems.value?.map { item ->
            selection.find { it.id == item.id }
                ?.let { item.deepCopy(it.selectedOrder) }
                ?: item.deepCopy(null)
        } ?: emptyList()
    }
}
