/*
 * Builds the navigation step from the feed details screen to the likes list bottom sheet, exposing
 * a resource action id and a Bundle that holds the LikesListParams.
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.likes_list.LikesListParams
import java.io.Serializable

class ToLikesListBottomSheetAction(
    val params: LikesListParams
) : NavDirections {
    override fun getActionId(): Int = R.id.action_feedDetailsSingleFragment_to_likesListBottomSheet

    /**
     * Builds a new Bundle on each call; the destination has to read the value back under the same
     * "params" key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LikesListParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LikesListParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            // Reached only if LikesListParams is neither Parcelable nor Serializable, so the
            // failure surfaces when arguments are requested, not when the action is constructed.
            throw UnsupportedOperationException(LikesListParams::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ToLikesListBottomSheetAction

        if (params != other.params) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String = "ActionFeedDetailsSingleFragmentToLikesListBottomSheet(params=$params)"
}
