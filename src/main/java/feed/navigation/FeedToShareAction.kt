/*
 * Directions from the feed to the share screen, passing ShareParams in the Bundle under "params".
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.ShareParams
import java.io.Serializable

data class FeedToShareAction(
    val params: ShareParams
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
            // Reached only when ShareParams is not Parcelable; the cast holds because the type
            // check passed.
            putSerializable("params", params as Serializable)
        } else {
            throw UnsupportedOperationException(ShareParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    override fun getActionId(): Int = R.id.action_feedFragment_to_shareFragment

    /**
     * The output names the navigation action rather than this class, replacing the data-class
     * default.
     */
    override fun toString(): String = "ActionFeedFragmentToShareFragment(params=$params)"
}
