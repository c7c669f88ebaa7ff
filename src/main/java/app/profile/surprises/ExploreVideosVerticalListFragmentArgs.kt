/*
 * Rebuilds the three arguments of an explore video list screen from a Bundle and returns them as
 * an immutable NavArgs value. fromBundle reads the keys in a fixed order (index, feed array,
 * explore type), and any absent or null value throws at once, so the first bad key decides which
 * exception the caller sees.
 */
package app.profile.surprises

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import java.io.Serializable

data class ExploreVideosVerticalListFragmentArgs(
    val currentVideoIndex: Int,
    val feedInstances: Array<FeedInstance>,
    val exploreType: ExploreType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreVideosVerticalListFragmentArgs {
            // The class loader is set before any read so that FeedInstance and ExploreType values
            // can be unparcelled.
            bundle.classLoader = ExploreVideosVerticalListFragmentArgs::class.java.classLoader
            val currentVideoIndex: Int
            if (bundle.containsKey("currentVideoIndex")) {
                // getInt is reached only when the key exists, so a missing index throws instead of
                // silently reading as 0.
                currentVideoIndex = bundle.getInt("currentVideoIndex")
            } else {
                throw IllegalArgumentException("Required argument \"currentVideoIndex\" is missing and does not have an android:defaultValue")
            }
            val feedInstances: Array<FeedInstance>?
            if (bundle.containsKey("feedInstances")) {
                // The stored Parcelable array is copied element by element into a typed array; any
                // element that is not a FeedInstance throws ClassCastException, while an empty
                // stored array passes as an empty array.
                feedInstances = bundle.getParcelableArray("feedInstances")?.map { it as FeedInstance }?.toTypedArray()
                if (feedInstances == null) {
                    throw IllegalArgumentException("Argument \"feedInstances\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedInstances\" is missing and does not have an android:defaultValue")
            }
            val exploreType: ExploreType?
            if (bundle.containsKey("exploreType")) {
                // This tests the class, not the stored value: enums are Serializable and pass, and
                // any other type must be Parcelable or Serializable or the read is refused.
                if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java) || Serializable::class.java.isAssignableFrom(
                        ExploreType::class.java
                    )
                ) {
                    exploreType = bundle.get("exploreType") as ExploreType?
                } else {
                    throw UnsupportedOperationException(ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a key that is
                // absent.
                if (exploreType == null) {
                    throw IllegalArgumentException("Argument \"exploreType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exploreType\" is missing and does not have an android:defaultValue")
            }
            return ExploreVideosVerticalListFragmentArgs(
                currentVideoIndex, feedInstances, exploreType
            )
        }
    }
}
