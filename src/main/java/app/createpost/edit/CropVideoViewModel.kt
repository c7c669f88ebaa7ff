/*
 * Declares the contract for cropping a run of videos. videoUri holds the video being shown,
 * currentVideo reports each finished crop, and loading is turned on and off around the crop.
 */
package app.createpost.edit

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import java.io.File

abstract class CropVideoViewModel : BaseViewModel() {
    val videoUri = ObservableField<Uri>()

    override val navigator: BaseScreen = CreatePostSharedViewModel()

    abstract val currentVideo: LiveData<VideoItem>

    abstract fun startLoading()

    abstract fun cancel()

    abstract fun onVideoCropped(file: File)
}
