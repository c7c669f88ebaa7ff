/*
 * Navigation directions that open the likes list bottom sheet from the feed, with LikesListParams
 * under "params" in the arguments.
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.likes_list.LikesListParams
import java.io.Serializable

data class FeedToLikesListAction(
    val params: LikesListParams
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        // isAssignableFrom checks the LikesListParams class itself, so the same put call runs on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(LikesListParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LikesListParams::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            throw UnsupportedOperationException(LikesListParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    /**
     * Navigation uses this id to find the action in the graph and takes the arguments from
     * getArguments.
     */
    override fun getActionId(): Int = R.id.action_feedFragment_to_likesListBottomSheet

    override fun toString(): String = "ActionFeedFragmentToLikesListBottomSheet(params=$params)"
}
