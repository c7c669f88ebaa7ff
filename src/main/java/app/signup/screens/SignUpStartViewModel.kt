/*
 * Backs the sign-up start screen with a single navigation target. Every BaseSignInViewModel hook
 * returns null except endSessionNavigation, which returns a fixed global action to the sign-up
 * screen.
 */
package app.signup.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.signin.AuthRepository
import app.trial.signup.TrialSignUpFlow
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel

class SignUpStartViewModel constructor(signUpFlowStartInteractor: SignUpFlowStartInteractor,
                                       authInteractor: AuthRepository
): BaseSignInViewModel(signUpFlowStartInteractor, authInteractor) {

  /**
   * Built once per instance, so each endSessionNavigation call returns this same object.
   */
  private val startAction: NavDirections = ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)

  /**
   * The sign-up, trial, finished and login hooks all return null, so this screen provides no
   * destination for them.
   */
  override fun signUpNavigation(email: String, fullName: String): NavDirections? {
    return null
  }

  override fun trialSignUpNavigation(email: String, fullName: String,
                                     trialSignUpFlow: TrialSignUpFlow): NavDirections? {
    return null
  }

  override fun signUpFinishedNavigation(): NavDirections? {
    return null
  }

  override fun loginNavigation(): NavDirections? {
    return null
  }

  override fun endSessionNavigation(): NavDirections? {
    return startAction
  }

}
