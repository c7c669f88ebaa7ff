/*
 * A navigation action from the profile screen to text-field editing. The data class bases equals
 * and hashCode on params alone.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment
import java.io.Serializable

public data class EditProfileTextNavDirections(
  public val params: EditProfileTextFieldFragment.Params,
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.lite_action_profilefragment_to_lite_navigation_profile_edit_text

  /**
   * Builds a new Bundle on each call. params goes under the key "params", written with
   * putParcelable or putSerializable depending on which interface the declared Params class
   * implements.
   */
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(EditProfileTextFieldFragment.Params::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditProfileTextFieldFragment.Params::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        // An unsupported Params type fails only here, when the arguments are read.
        throw UnsupportedOperationException(EditProfileTextFieldFragment.Params::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "LiteActionProfilefragmentToLiteNavigationProfileEditText(params=$params)"
}
