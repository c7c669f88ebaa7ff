/*
 * Navigation directions that carry SignUpAddPhoneParams to the add-phone screen. getActionId names
 * the navigation action. getArguments packs the params into a Bundle under the key "params".
 * toString prints the action together with its params.
 */
package app.signup.actions.addphone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneParams
import java.io.Serializable

public data class SignUpAddPhoneAction(
  public val params: SignUpAddPhoneParams
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.lite_action_lite_sign_up_full_name_fragment_to_lite_signupaddphonefragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared params class, so Parcelable wins if both interfaces are
      // implemented. If neither is, the call throws UnsupportedOperationException and returns no
      // Bundle.
      if (Parcelable::class.java.isAssignableFrom(SignUpAddPhoneParams::class.java)) {
        // The receiving screen must read the same "params" key.
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignUpAddPhoneParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(SignUpAddPhoneParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "LiteActionLiteSignUpFullNameFragmentToLiteSignupaddphonefragment(params=$params)"
}
