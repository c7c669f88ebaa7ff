/*
 * Builds the navigation request that opens the location editor from the profile editor and packs
 * the given Params into the argument Bundle. The Params class is inspected only when the arguments
 * are requested, so a type that is neither Parcelable nor Serializable fails at that point and not
 * when the action is built.
 */
package app.profile.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.edit.EditLocationFragment
import java.io.Serializable

data class EditLocationNavAction(val params: EditLocationFragment.Params) : NavDirections {
    override fun getActionId() = R.id.lite_action_editprofilefragment_to_lite_navigation_profile_edit_location

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Params type that implements both interfaces is stored
        // as Parcelable under the key "params".
        if (Parcelable::class.java.isAssignableFrom(EditLocationFragment.Params::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditLocationFragment.Params::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(EditLocationFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "LiteActionEditprofilefragmentToLiteNavigationProfileEditLocation(params=$params)"
}
