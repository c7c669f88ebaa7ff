/*
 * Carries FeedDetailsParams for the dashboard-to-feed-details action, stored in the argument
 * Bundle under "params".
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import java.io.Serializable

data class FeedDetailsDirections(
    val params: FeedDetailsParams
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Chosen from the declared type FeedDetailsParams, not the runtime object. Parcelable is
        // preferred over Serializable, and a type with neither throws
        // UnsupportedOperationException when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(FeedDetailsParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedDetailsParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(FeedDetailsParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.lite_action_dashboardfragment_to_lite_navigation_feed_details

    /**
     * Named after the action rather than the class.
     */
    override fun toString(): String = "LiteActionDashboardfragmentToLiteNavigationFeedDetails(params=$params)"
}
