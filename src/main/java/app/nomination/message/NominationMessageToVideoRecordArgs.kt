/*
 * Defines the navigation action from the nomination message screen to the video record dialog,
 * carrying the parent type that opened it. Equality and hashing use only that argument.
 */
package app.nomination.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.enums.ReactionParentType
import java.io.Serializable

class NominationMessageToVideoRecordArgs(
    val openedFromArg: ReactionParentType)
    : NavDirections {

    override fun getArguments(): Bundle {

        val result = Bundle()
        // Chooses how the Bundle stores the argument from its class: Parcelable first,
        // Serializable as the fallback. Any other type fails here at runtime with
        // UnsupportedOperationException, and both branches use the same key.
        if (Parcelable::class.java.isAssignableFrom(ReactionParentType::class.java)) result.putParcelable("openedFromArg", this.openedFromArg as Parcelable) else {
            if (!Serializable::class.java.isAssignableFrom(ReactionParentType::class.java)) throw UnsupportedOperationException(ReactionParentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            result.putSerializable("openedFromArg", this.openedFromArg as Serializable)
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_nominationMessageFragment_to_videoRecordDialog
    }

    override fun equals(other: Any?): Boolean {
        // The same instance is equal at once; any other object is equal only if it is an instance
        // of this class holding an equal openedFromArg.
        if (this !== other) {
            if (other is NominationMessageToVideoRecordArgs) {
                if (this.openedFromArg == other.openedFromArg) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.openedFromArg.hashCode()
    }

    override fun toString(): String {
        return "ActionNominationMessageFragmentToVideoRecordDialog(openedFromArg=" + this.openedFromArg + ")"
    }
}
