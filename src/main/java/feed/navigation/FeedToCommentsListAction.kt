/*
 * Navigation directions from the feed to the comments list bottom sheet, packing
 * CommentsListParams into the argument Bundle under the key "params".
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListParams
import java.io.Serializable

data class FeedToCommentsListAction(
    val params: CommentsListParams
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        // The check is made on the declared params class, not the instance, and a class
        // implementing both interfaces takes the Parcelable branch.
        if (Parcelable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            throw UnsupportedOperationException(CommentsListParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    /**
     * Navigation looks up this id in the graph, and an action that is not reachable from the
     * current destination makes navigation fail.
     */
    override fun getActionId(): Int = R.id.action_feedFragment_to_commentsListBottomSheet

    override fun toString(): String = "ActionFeedFragmentToCommentsListBottomSheet(params=$params)"
}
