/*
 * Rebuilds the crop screen's arguments from a navigation Bundle. It requires a non-null "videos"
 * parcelable array and converts it into an Array<VideoItem>.
 */
package app.createpost.edit

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaralio.lite_android.io.model.gallery_items.VideoItem

data class CropVideoFragmentArgs(
    val videos: Array<VideoItem>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropVideoFragmentArgs {
            // The class loader has to be set before reading, so that the parcelable elements can
            // be unmarshalled as VideoItem.
            bundle.setClassLoader(CropVideoFragmentArgs::class.java.classLoader)
            val __videos : Array<VideoItem>?
            if (bundle.containsKey("videos")) {
                val __array = bundle.getParcelableArray("videos")
                if (__array != null) {
                    // Each element is cast to VideoItem, so any other parcelable type in the array
                    // throws ClassCastException.
                    __videos = __array.map { it -> it as VideoItem
 }.toTypedArray()
                } else {
                    __videos = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"videos\" is missing and does not have an android:defaultValue")
            }
            if (__videos == null) {
                throw IllegalArgumentException("Argument \"videos\" is marked as non-null but was passed a null value.")
            }
            return CropVideoFragmentArgs(__videos)
        }
    }
}
