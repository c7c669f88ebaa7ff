/*
 * Declares a media list contract. Callers pass in post items, refresh, or select media, and
 * observe the items, the selection, a loading flag, an error event and an empty-state flag.
 */
package app.createpost.navargs

import androidx.lifecycle.LiveData
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.gallery_items.MediaItem

abstract class PostViewModel : BaseViewModel() {
    abstract val items: LiveData<List<MediaItem>>

    abstract val selectedItems: LiveData<List<MediaItem>>

    abstract val loading: LiveData<Boolean>

    abstract val errorEvent: LiveData<Unit>

    abstract val emptyState: LiveData<Boolean>

    abstract fun setPostItems(postItems: List<MediaItem>?)

    abstract fun refresh()

    abstract fun selectMedia(item: MediaItem)
}
