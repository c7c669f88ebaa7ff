/*
 * Crops the selected videos one at a time in list order, and navigates back after the last one.
 */
package app.createpost.edit

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import java.io.File

class CropVideoViewModelImpl(private val selectedVideos: List<VideoItem>) : CropVideoViewModel() {
    private var currentIndex = 0

    override val currentVideo = MutableLiveData<VideoItem>()

    /**
     * Throws IndexOutOfBoundsException when selectedVideos is empty, because index 0 is read at
     * construction.
     */
    init {
        videoUri.set(Uri.parse(selectedVideos[currentIndex].uri))
    }

    override fun startLoading() {
        loadingLiveData.value = true
    }

    override fun cancel() {
        loadingLiveData.value = false
    }

    override fun onVideoCropped(file: File) {
        // Overwrites the shared item's uri in place with the uri of the cropped file.
        selectedVideos[currentIndex].uri = Uri.fromFile(file).toString()
        currentVideo.value = selectedVideos[currentIndex]
        loadingLiveData.value = false
        // With two videos, the first crop moves on to index 1 and the second crop navigates back.
        if (currentIndex + 1 < selectedVideos.size) {
            videoUri.set(Uri.parse(selectedVideos[++currentIndex].uri))
        } else {
            navigateBack()
        }
    }
}
