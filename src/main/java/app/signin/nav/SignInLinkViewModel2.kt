/*
 * Drives the sign-in-by-link screens by supplying the navigation targets that the base sign-in
 * view model asks for. It also exposes an enabled flag and a sign-in state for the UI to observe.
 * Screen navigation is delegated to a SignInLinkEmailViewModel created with this object. Plain
 * sign-up goes to the add-phone step and trial sign-up to the workspace step, and both carry the
 * given email and full name.
 */
package app.signin.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.LiteActionGlobalLiteSignupAddPhoneFragment
import app.LiteActionGlobalLiteSignupWorkspaceFragment
import app.dialog.confirm.BaseScreen
import app.prefs.ResourceProvider
import app.signin.AuthRepository
import app.trial.signup.TrialSignUpFlow
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneFragment
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment
import kotlinx.coroutines.Job

class SignInLinkViewModel2(
    val resourceProvider: ResourceProvider,
    authInteractor: AuthRepository,
    signUpFlowInteractor: SignUpFlowStartInteractor
) : BaseSignInViewModel(signUpFlowInteractor, authInteractor) {

    val flowProvider = SignInLinkEmailViewModel()

    /**
     * Starts false. signInEnabledLive is the same object typed as read-only LiveData, so observers
     * cannot set it through that reference.
     */
    val signInEnabled = MutableLiveData(false)
    val signInEnabledLive = signInEnabled as LiveData<Boolean>

    /**
     * Has no initial value, so observers receive nothing until a state is set.
     */
    val stateLive = MutableLiveData<SignInResult>()

    var signInJob: Job? = null
    var signUpJob: Job? = null
    var lastEmail: String? = null

    fun navigateToSignUp() {
        navigate(ActionOnlyNavDirections(R.id.lite_action_sign_in_link_fragment_to_lite_sign_up_fragment))
    }

    override fun endSessionNavigation(): NavDirections {
        return ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)
    }

    override fun signUpFinishedNavigation() = ActionOnlyNavDirections(R.id.action_signInLinkFragment_to_lite_authFragment)

    override fun loginNavigation() = ActionOnlyNavDirections(R.id.lite_action_global_lite_signupsuccesscompleteonboardingfragment)


    /**
     * Always returns the same flowProvider instance, because that property is a val.
     */
    override val navigator: BaseScreen
        get() = flowProvider

    override fun signUpNavigation(email: String, fullName: String): NavDirections {
        val params = SignUpAddPhoneFragment.createParams(name = fullName, email = email)
        return LiteActionGlobalLiteSignupAddPhoneFragment(params)
    }

    override fun trialSignUpNavigation(email: String, fullName: String, trialSignupFlow: TrialSignUpFlow) : NavDirections {
        // Unlike signUpNavigation, the trial flow object is passed on to the workspace fragment's
        // params.
        val params = SignUpWorkspaceFragment.createParams(trialSignupFlow, name = fullName, email = email )
        return LiteActionGlobalLiteSignupWorkspaceFragment(params)
    }

    /**
     * States are compared with equals, and an equal state is not set again, so observers are not
     * re-triggered for it. It assigns through setValue, so it must run on the main thread.
     */
    fun setStateIfChanged(s: SignInResult) {
        if (stateLive.value != s)
            stateLive.value = s
    }
}
