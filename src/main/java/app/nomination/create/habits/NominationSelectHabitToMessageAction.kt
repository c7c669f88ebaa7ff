/*
 * Navigation directions from habit selection to the message screen, carrying
 * NominationMessageArguments in the bundle under "nominationMessageArgs".
 */
package app.nomination.create.habits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.message.NominationMessageArguments
import java.io.Serializable

class NominationSelectHabitToMessageAction(
    private val nominationMessageArgs: NominationMessageArguments,
) : NavDirections {
    override fun getActionId(): Int = R.id.lite_action_nominationselecthabitfragment_to_nominationmessagefragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check happens at run time. Parcelable is tried first, so a class that
            // implements both interfaces goes in as Parcelable. A class that implements neither
            // throws here, each time arguments are read.
            if (Parcelable::class.java.isAssignableFrom(NominationMessageArguments::class.java)) {
                result.putParcelable("nominationMessageArgs", this.nominationMessageArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NominationMessageArguments::class.java)) {
                result.putSerializable("nominationMessageArgs", this.nominationMessageArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    NominationMessageArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Equality and hashCode rest only on the arguments, so two directions with equal arguments are
     * interchangeable as keys or in comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NominationSelectHabitToMessageAction) return false

        return this.nominationMessageArgs == other.nominationMessageArgs
    }

    override fun hashCode(): Int {
        return nominationMessageArgs.hashCode()
    }

    override fun toString():
        String = "LiteActionNominationselecthabitfragmentToNominationmessagefragment(nominationMessageArgs=$nominationMessageArgs)"
}
