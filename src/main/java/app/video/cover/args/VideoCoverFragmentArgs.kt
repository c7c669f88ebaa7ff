/*
 * Navigation arguments for the video cover screen. fromBundle rebuilds them and throws
 * IllegalArgumentException when "frames" or "draftId" is missing or null.
 */
package app.video.cover.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem

data class VideoCoverFragmentArgs(
  val frames: Array<VideoCoverListItem>,
  val draftId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoCoverFragmentArgs {
      // The Bundle needs this class loader to unmarshal the app's parcelable classes.
      bundle.setClassLoader(VideoCoverFragmentArgs::class.java.classLoader)
      val __frames : Array<VideoCoverListItem>
      if (bundle.containsKey("frames")) {
        // Each element is cast to VideoCoverListItem, and any other type throws
        // ClassCastException. An empty array is accepted.
        __frames = bundle.getParcelableArray("frames")?.map {
            it as VideoCoverListItem }
            ?.toTypedArray() ?:
            throw IllegalArgumentException("Argument \"frames\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"frames\" is missing and does not have an android:defaultValue")
      }
      val __draftId : String?
      if (bundle.containsKey("draftId")) {
        __draftId = bundle.getString("draftId")
        if (__draftId == null) {
          throw IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue")
      }
      return VideoCoverFragmentArgs(__frames, __draftId)
    }
  }
}
