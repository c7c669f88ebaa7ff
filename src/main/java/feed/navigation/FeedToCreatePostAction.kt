/*
 * Carries CreatePostParams from the feed to the create-post bottom sheet, stored in the arguments
 * Bundle under "params".
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.CreatePostParams
import java.io.Serializable

data class FeedToCreatePostAction(
    val params: CreatePostParams
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(CreatePostParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreatePostParams::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            // Thrown each time getArguments runs if CreatePostParams implements neither interface,
            // since the check depends only on the type.
            throw UnsupportedOperationException(CreatePostParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    override fun getActionId(): Int = R.id.action_feedFragment_to_createPostBottomSheet

    /**
     * Replaces the data-class default name with one that names the source and destination.
     */
    override fun toString(): String = "ActionFeedFragmentToCreatePostBottomSheet(params=$params)"
}
