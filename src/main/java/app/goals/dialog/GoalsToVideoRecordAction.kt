/*
 * Navigation action from the goals screen to the video recorder dialog, carrying one
 * ReactionParentType under the key openedFromArg. getArguments chooses the Bundle write by a
 * run-time check for Parcelable or Serializable and throws if the type is neither. equals and
 * hashCode depend only on that argument, so two actions holding the same value compare equal.
 */
package app.goals.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.enums.ReactionParentType
import java.io.Serializable

class GoalsToVideoRecordAction(
    private val openedFromArg: ReactionParentType
) : NavDirections {

    override fun getActionId(): Int = R.id.lite_action_goalsfragment_to_videorecorddialog

    override fun getArguments(): Bundle =
        Bundle().apply {
            // Parcelable is tested first, so a type that is both is written with putParcelable,
            // and the reader must use the matching getter for this key.
            when {
                Parcelable::class.java.isAssignableFrom(ReactionParentType::class.java) -> {
                    putParcelable("openedFromArg", openedFromArg as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ReactionParentType::class.java) -> {
                    putSerializable("openedFromArg", openedFromArg as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(ReactionParentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as GoalsToVideoRecordAction
        return openedFromArg == other.openedFromArg
    }

    override fun hashCode(): Int = openedFromArg.hashCode()

    override fun toString(): String = "LiteActionGoalsfragmentToVideorecorddialog(openedFromArg=$openedFromArg)"
}
