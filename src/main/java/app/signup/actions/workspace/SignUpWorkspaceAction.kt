/*
 * Navigation directions that take SignUpWorkspaceParams to the workspace screen. getActionId
 * supplies the navigation action's id. getArguments wraps the params in a Bundle under "params".
 * toString shows the action name with its params.
 */
package app.signup.actions.workspace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceParams
import java.io.Serializable

public data class SignUpWorkspaceAction(
  public val params: SignUpWorkspaceParams
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.lite_action_lite_signupaddphonefragment_to_lite_signupworkspacefragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable on the declared class. A params type that
      // implements neither makes getArguments throw UnsupportedOperationException rather than
      // return an empty Bundle.
      if (Parcelable::class.java.isAssignableFrom(SignUpWorkspaceParams::class.java)) {
        // The destination must look up this same "params" key.
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignUpWorkspaceParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(SignUpWorkspaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "LiteActionLiteSignupaddphonefragmentToLiteSignupworkspacefragment(params=$params)"
}
