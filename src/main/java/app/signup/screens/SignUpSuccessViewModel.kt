/*
 * Backs the sign-up success screen. It publishes the constructor's email through emailLive. It
 * answers only two BaseSignInViewModel hooks: signUpFinishedNavigation leads to the auth screen
 * and endSessionNavigation to the global sign-up action. Login and both sign-up hooks return null.
 */
package app.signup.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.signin.AuthRepository
import app.trial.signup.TrialSignUpFlow
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel

class SignUpSuccessViewModel constructor(email: String,
  signUpFlowStartInteractor: SignUpFlowStartInteractor, authInteractor: AuthRepository
): BaseSignInViewModel(signUpFlowStartInteractor, authInteractor) {

  private val emailData = MutableLiveData<String>()
  val emailLive: LiveData<String> = emailData

  /**
   * Both actions are created once per instance and the same objects are returned on every call.
   */
  private val authAction: NavDirections = ActionOnlyNavDirections(R.id.lite_action_signupsuccessfragment_to_lite_authfragment)
  /**
   * Despite its name, successAction targets the global sign-up action.
   */
  private val successAction: NavDirections = ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)

  /**
   * Set during construction, so emailLive already holds the email when the screen first observes
   * it.
   */
  init {
    emailData.value = email
  }

  override fun loginNavigation(): NavDirections? {
    return null
  }

  override fun trialSignUpNavigation(email: String, fullName: String,
                                     trialSignUpFlow: TrialSignUpFlow): NavDirections? {
    return null
  }

  override fun signUpNavigation(email: String, fullName: String): NavDirections? {
    return null
  }

  override fun signUpFinishedNavigation(): NavDirections? {
    return authAction
  }

  /**
   * Ending the session returns to the sign-up screen through successAction.
   */
  override fun endSessionNavigation(): NavDirections? {
    return successAction
  }
}
