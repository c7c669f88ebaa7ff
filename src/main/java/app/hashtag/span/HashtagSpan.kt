/*
 * Makes a tapped piece of text open the explore screen for one hashtag. On a click, the tag is
 * wrapped in a hashtag explore type, put in a bundle under "exploreType", and the spanner's nav
 * controller navigates to the explore destination.
 */
package app.hashtag.span

import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quaralio.R
import com.quaralio.consumer.ui.explore.ExploreType
import java.io.Serializable

class HashtagSpan internal constructor(private val hashtag: HashtagSpanner, private val tag: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val navController = hashtag.navController
        val exploreType: ExploreType = ExploreType.HashtagType(tag)
        val bundle = Bundle()
        // Parcelable is tried before Serializable; if the type is neither, the tap throws instead
        // of navigating.
        if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
            bundle.putParcelable("exploreType", exploreType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
                throw UnsupportedOperationException(
                    ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("exploreType", exploreType as Serializable)
        }
        navController.navigate(R.id.toExploreScreen, bundle, null, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        // skip the default link color and underline
    }
}
