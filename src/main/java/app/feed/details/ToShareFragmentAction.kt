/*
 * Wraps ShareParams as a navigation step from the feed details screen to the share screen; the
 * navigation library reads the action id and the argument Bundle built here.
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.ShareParams
import java.io.Serializable

class ToShareFragmentAction(
    val params: ShareParams
) : NavDirections {
    override fun getActionId(): Int = R.id.action_feedDetailsSingleFragment_to_shareFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ShareParams::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing exact runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ToShareFragmentAction

        if (params != other.params) {
            return false
        }

        return true
    }

    /**
     * Hashes only params, matching equals, so equal actions land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return params.hashCode()
    }

    /**
     * The text embeds params through its own toString.
     */
    override fun toString(): String = "ActionFeedDetailsSingleFragmentToShareFragment(params=$params)"
}
