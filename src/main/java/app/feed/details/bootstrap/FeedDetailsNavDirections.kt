/*
 * Describes one navigation action: getActionId names the destination, and getArguments packs
 * params into a Bundle under the key "params".
 */
package app.feed.details.bootstrap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import java.io.Serializable

public data class FeedDetailsNavDirections(
  public val params: FeedDetailsParams,
) : NavDirections {
  public override fun getActionId(): Int = R.id.lite_action_feeddetailsbootstrapperfragment_to_lite_navigation_feed_details

  /**
   * The storage method is chosen from the declared FeedDetailsParams class, not the instance.
   * Parcelable is tested first, so a type that implements both is stored with putParcelable.
   */
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeedDetailsParams::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedDetailsParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        // The type check runs only when arguments are requested, so an unsupported params type
        // fails at navigation time, not when the directions object is built.
        throw UnsupportedOperationException(FeedDetailsParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "LiteActionFeeddetailsbootstrapperfragmentToLiteNavigationFeedDetails(params=$params)"
}
