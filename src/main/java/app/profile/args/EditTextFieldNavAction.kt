/*
 * Builds the navigation request that opens the single text-field editor from the profile editor,
 * carrying Params in the Bundle under "params". The storage form is chosen at runtime from the
 * interfaces Params implements, and an unsupported type throws when getArguments is called.
 */
package app.profile.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment
import java.io.Serializable

data class EditTextFieldNavAction(val params: EditProfileTextFieldFragment.Params) : NavDirections {
    override fun getActionId() = R.id.lite_action_editprofilefragment_to_lite_navigation_profile_text_field

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The order matters: Parcelable wins over Serializable when Params implements both, and
        // only the matching put call is made.
        if (Parcelable::class.java.isAssignableFrom(EditProfileTextFieldFragment.Params::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditProfileTextFieldFragment.Params::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(EditProfileTextFieldFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun toString(): String =
        "LiteActionEditprofilefragmentToLiteNavigationProfileTextField(params=$params)"
}
