/*
 * Describes one navigation step from the feed details screen to the comments list bottom sheet. It
 * pairs a fixed action id with a Bundle that carries the CommentsListParams under the key
 * "params".
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListParams
import java.io.Serializable

class ToCommentsListBottomSheetAction(
    val params: CommentsListParams
) : NavDirections {
    override fun getActionId(): Int = R.id.lite_action_feeddetailssinglefragment_to_commentslistbottomsheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, so every call takes the
        // same branch; Parcelable is preferred when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(CommentsListParams::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Equality and the hash below depend only on params, so two actions built from equal params
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ToCommentsListBottomSheetAction

        if (params != other.params) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String = "LiteActionFeeddetailssinglefragmentToCommentslistbottomsheet(params=$params)"
}
