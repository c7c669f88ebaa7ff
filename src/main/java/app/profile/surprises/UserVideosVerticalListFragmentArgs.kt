/*
 * Rebuilds the four arguments of a user video list screen from a Bundle: index, list type, user
 * id, then feed array. Each step either assigns its value or throws, so a missing key stops the
 * read at that key and the later keys are not examined. The result is an immutable NavArgs data
 * class.
 */
package app.profile.surprises

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import java.io.Serializable

data class UserVideosVerticalListFragmentArgs(
    val currentVideoIndex: Int,
    val videoListType: VideoListType,
    val userId: Int,
    val feedInstances: Array<FeedInstance>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserVideosVerticalListFragmentArgs {
            // The class loader is set first so that the VideoListType and FeedInstance values can
            // be deserialized.
            bundle.classLoader = UserVideosVerticalListFragmentArgs::class.java.classLoader
            val currentVideoIndex: Int
            if (bundle.containsKey("currentVideoIndex")) {
                // Read only after containsKey succeeds, because getInt would otherwise return 0
                // for a missing key.
                currentVideoIndex = bundle.getInt("currentVideoIndex")
            } else {
                throw IllegalArgumentException("Required argument \"currentVideoIndex\" is missing and does not have an android:defaultValue")
            }
            val videoListType: VideoListType?
            if (bundle.containsKey("videoListType")) {
                // This checks the declared class, not the value: an enum passes because it is
                // Serializable, while any other type must implement Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(VideoListType::class.java) || Serializable::class.java.isAssignableFrom(
                        VideoListType::class.java
                    )
                ) {
                    // The cast accepts null so that the check below can report a present-but-null
                    // value as its own error.
                    videoListType = bundle.get("videoListType") as VideoListType?
                } else {
                    throw UnsupportedOperationException(VideoListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (videoListType == null) {
                    throw IllegalArgumentException("Argument \"videoListType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoListType\" is missing and does not have an android:defaultValue")
            }
            val userId: Int
            if (bundle.containsKey("userId")) {
                // userId is checked for presence the same way, so 0 is stored only when the bundle
                // really holds 0.
                userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val feedInstances: Array<FeedInstance>?
            if (bundle.containsKey("feedInstances")) {
                // Elements are cast one by one to FeedInstance; an empty array yields an empty
                // list of feeds, and a wrong element type throws ClassCastException.
                feedInstances = bundle.getParcelableArray("feedInstances")?.map { it as FeedInstance }?.toTypedArray()
                if (feedInstances == null) {
                    throw IllegalArgumentException("Argument \"feedInstances\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedInstances\" is missing and does not have an android:defaultValue")
            }
            return UserVideosVerticalListFragmentArgs(
                currentVideoIndex, videoListType, userId, feedInstances
            )
        }
    }
}
