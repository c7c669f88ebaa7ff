/*
 * Supplies the sign-up flow's navigation targets to BaseSignInViewModel. The trial and regular
 * sign-up hooks build screen params from the email and full name, then wrap them in global actions
 * to the workspace or add-phone screen. The finished and login hooks return fixed action-only
 * directions, and the end-session hook returns none. workspaceAction acts as the navigator, and
 * emailData and the job fields hold state that callers set.
 */
package app.signup.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.LiteActionGlobalLiteSignupAddPhoneFragment
import app.LiteActionGlobalLiteSignupWorkspaceFragment
import app.signin.AuthRepository
import app.dialog.confirm.BaseScreen
import app.trial.signup.TrialSignUpFlow
import app.prefs.ResourceProvider
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneFragment
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment
import kotlinx.coroutines.Job

class SignUpFlowViewModel constructor(authInteractor: AuthRepository,
  val resourceProvider: ResourceProvider, signUpFlowStartInteractor: SignUpFlowStartInteractor):
  BaseSignInViewModel(signUpFlowStartInteractor, authInteractor) {

  val workspaceAction = SignUpEmailViewModel()

  var signInJob: Job? = null
  var navigationJob: Job? = null
  private var delayJob: Job? = null

  val emailData = MutableLiveData<String?>()
  val emailLive: LiveData<String?> = emailData

  override val navigator: BaseScreen = workspaceAction

  override fun trialSignUpNavigation(email: String, fullName: String,
                                     trialSignUpFlow: TrialSignUpFlow): NavDirections {

    // createParams takes the trial flow first and fullName before email, which is the reverse of
    // this method's own email-then-fullName order.
    val params = SignUpWorkspaceFragment.createParams(trialSignUpFlow, fullName, email)
    return LiteActionGlobalLiteSignupWorkspaceFragment(params)
  }

  override fun signUpNavigation(email: String, fullName: String): NavDirections {
    // fullName again comes before email, unlike the parameter order of signUpNavigation.
    val params = SignUpAddPhoneFragment.createParams(
      fullName,
      email
    )

    // The params travel inside the global add-phone action.
    return LiteActionGlobalLiteSignupAddPhoneFragment(params)
  }

  override fun signUpFinishedNavigation(): NavDirections? {
    return ActionOnlyNavDirections(R.id.lite_action_lite_sign_up_fragment_to_lite_authfragment)
  }

  override fun loginNavigation(): NavDirections? {
    return ActionOnlyNavDirections(R.id.lite_action_global_lite_signupsuccesscompleteonboardingfragment)
  }

  /**
   * Returns null, so this view model offers no end-session destination.
   */
  override fun endSessionNavigation(): NavDirections? {
    return null
  }
}
