/*
 * Declares the media step's actions: opening the photo/video picker, selecting an item and going
 * back.
 */
package app.createpost.media

import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.gallery_items.MediaItem

abstract class MediaViewModel : BaseViewModel() {
    abstract fun openPhotoVideo()

    abstract fun onItemSelected(item: MediaItem)

    abstract fun goBack()
}
