/*
 * Supplies the navigation targets that the base sign-in view model requires for the sign-up
 * screen. Screen-level navigation goes through a SignInLinkViewModel created with this object.
 * abortSignIn switches to the sign-in-by-link screen. New-user targets carry the email and full
 * name: plain sign-up goes to the add-phone step, and trial sign-up goes to the workspace step
 * with the trial flow.
 */
package app.signin.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.LiteActionGlobalLiteSignupAddPhoneFragment
import app.LiteActionGlobalLiteSignupWorkspaceFragment
import app.dialog.confirm.BaseScreen
import app.signin.AuthRepository
import app.trial.signup.TrialSignUpFlow
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneFragment
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment
import kotlinx.coroutines.Job

class SignUpViewModel(
    authInteractor: AuthRepository,
    signUpFlowInteractor: SignUpFlowStartInteractor
) : BaseSignInViewModel(signUpFlowInteractor, authInteractor) {

    var authJob: Job? = null

    /**
     * Private, so other code reaches it only through navigator.
     */
    private val signInFlowProvider = SignInLinkViewModel()

    /**
     * Built once, so endSessionNavigation returns the same object on every call, while the other
     * targets are rebuilt on each call.
     */
    private val signUpAction = ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)

    fun abortSignIn() {
        navigate(ActionOnlyNavDirections(R.id.action_to_sign_in_link__fragment))
    }

    override fun signUpFinishedNavigation(): NavDirections {
        // After sign-up finishes, this leads to the auth fragment through the action that starts
        // from the magic-link process screen.
        return ActionOnlyNavDirections(R.id.action_magicLinkProcessFragment_to_lite_authFragment)
    }


    override fun endSessionNavigation(): NavDirections {
        return signUpAction
    }

    override fun loginNavigation(): NavDirections {
        return ActionOnlyNavDirections(R.id.lite_action_global_lite_signupsuccesscompleteonboardingfragment)
    }

    override val navigator: BaseScreen
        get() = signInFlowProvider

    override fun signUpNavigation(email: String, fullName: String): NavDirections {
        val params = SignUpAddPhoneFragment.createParams(name = fullName, email = email)
        return LiteActionGlobalLiteSignupAddPhoneFragment(params)
    }

    override fun trialSignUpNavigation(email: String, fullName: String, trialSignupFlow: TrialSignUpFlow) : NavDirections {
        val params = SignUpWorkspaceFragment.createParams(trialSignupFlow, name = fullName, email = email )
        return LiteActionGlobalLiteSignupWorkspaceFragment(params)
    }

}
