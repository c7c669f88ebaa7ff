/*
 * Rebuilds the current video index and the feed list for a favorites video screen from a Bundle,
 * in that order. It throws IllegalArgumentException when either key is absent or the feed value is
 * null, so a returned instance always holds both values.
 */
package app.profile.surprises

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaralio.consumer.io.model.FeedInstance

data class FavoriteVideosVerticalListFragmentArgs(
    val currentVideoIndex: Int,
    val feedInstances: Array<FeedInstance>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteVideosVerticalListFragmentArgs {
            // The class loader must be set before getParcelableArray so that FeedInstance entries
            // can be unparcelled.
            bundle.classLoader = FavoriteVideosVerticalListFragmentArgs::class.java.classLoader
            val currentVideoIndex: Int
            if (bundle.containsKey("currentVideoIndex")) {
                currentVideoIndex = bundle.getInt("currentVideoIndex")
            } else {
                throw IllegalArgumentException("Required argument \"currentVideoIndex\" is missing and does not have an android:defaultValue")
            }
            val feedInstances: Array<FeedInstance>?
            if (bundle.containsKey("feedInstances")) {
                // Each Parcelable is cast to FeedInstance, so a foreign element throws
                // ClassCastException; an empty array is accepted.
                feedInstances = bundle.getParcelableArray("feedInstances")?.map { it as FeedInstance }?.toTypedArray()
                if (feedInstances == null) {
                    throw IllegalArgumentException("Argument \"feedInstances\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedInstances\" is missing and does not have an android:defaultValue")
            }
            return FavoriteVideosVerticalListFragmentArgs(
                currentVideoIndex, feedInstances
            )
        }
    }
}
