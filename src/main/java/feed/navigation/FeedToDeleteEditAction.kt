/*
 * Directions from the feed to the delete/edit bottom sheet; the DeleteEditParams go into the
 * Bundle under the key "params".
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.delete_edit.DeleteEditParams
import java.io.Serializable

data class FeedToDeleteEditAction(
    val params: DeleteEditParams
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        // Parcelable is tested first, so a params type that is also Serializable is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeleteEditParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeleteEditParams::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            throw UnsupportedOperationException(DeleteEditParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    /**
     * The receiving destination must read its argument under the same "params" key.
     */
    override fun getActionId(): Int = R.id.action_feedFragment_to_deleteEditBottomSheet

    override fun toString(): String = "ActionFeedFragmentToDeleteEditBottomSheet(params=$params)"
}
