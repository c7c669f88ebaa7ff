/*
 * Wraps SignUpWorkspaceParams as the single argument of a global navigation action. getArguments
 * stores it under "params" in a new Bundle, using Parcelable or Serializable storage according to
 * the declared class.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceParams
import java.io.Serializable

data class LiteActionGlobalLiteSignupWorkspaceFragment(
  val params: SignUpWorkspaceParams
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SignUpWorkspaceParams::class.java)) {
      result.putParcelable("params", this.params)
    } else if (Serializable::class.java.isAssignableFrom(SignUpWorkspaceParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      // This is reached only when the declared type implements neither interface, and the
      // exception surfaces when navigation asks for the arguments.
      throw UnsupportedOperationException(SignUpWorkspaceParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun getActionId(): Int = R.id.lite_action_global_lite_signupworkspacefragment
}
