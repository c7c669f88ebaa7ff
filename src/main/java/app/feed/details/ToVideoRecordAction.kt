/*
 * Represents navigation from the feed details screen to video recording, carrying a
 * ReactionParentType under the key "openedFromArg" in its argument Bundle.
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.enums.ReactionParentType
import java.io.Serializable

class ToVideoRecordAction(
    val openedFromArg: ReactionParentType
) : NavDirections {
    override fun getActionId(): Int = R.id.lite_feedDetailsSingleToVideoRecord

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Kotlin and Java enums are Serializable by default, so an enum type without Parcelable
        // support would fall through to putSerializable.
        if (Parcelable::class.java.isAssignableFrom(ReactionParentType::class.java)) {
            result.putParcelable("openedFromArg", this.openedFromArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReactionParentType::class.java)) {
            result.putSerializable("openedFromArg", this.openedFromArg as Serializable)
        } else {
            throw UnsupportedOperationException(ReactionParentType::class.java.getName()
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

        other as ToVideoRecordAction

        // Only openedFromArg decides equality, so two actions opened from the same type are
        // interchangeable.
        if (openedFromArg != other.openedFromArg) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return openedFromArg.hashCode()
    }

    /**
     * Prints the argument's own string form inside the fixed label.
     */
    override fun toString(): String = "LiteFeedDetailsSingleToVideoRecord(openedFromArg=$openedFromArg)"
}
