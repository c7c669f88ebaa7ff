/*
 * Carries SignUpAddPhoneParams as a NavDirections action. getActionId names the global add-phone
 * action, and getArguments builds a fresh Bundle each call that holds the params under the
 * "params" key.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneParams
import java.io.Serializable

data class LiteActionGlobalLiteSignupAddPhoneFragment(
  val params: SignUpAddPhoneParams
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SignUpAddPhoneParams::class.java)) {
      result.putParcelable("params", this.params)
    } else if (Serializable::class.java.isAssignableFrom(SignUpAddPhoneParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(SignUpAddPhoneParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun getActionId(): Int = R.id.lite_action_global_lite_signupaddphonefragment
}
