/*
 * Drives the sign-up screen that creates either a workspace or a team. It keeps the screen mode,
 * suggested name and workspace state in a SignUpWorkspaceViewModel2 holder. sendWorkspace launches
 * a job that uses SendWorkspaceLambda to call createWorkspace or createTeam. Each of these moves
 * to mainContext and then either navigates to the success action with the email or reports the
 * error. The navigation overrides give the base sign-in view model fixed directions.
 */
package com.quaralio.lite_android.ui.signup.workspace

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.dialog.confirm.BaseScreen
import app.signup2.SignUpCreateTeamResponse
import app.signup2.SignUpCreateWorkspaceResponse
import app.trial.signup.TrialSignUpFlow
import app.signin.AuthRepository
import app.signup.SignUpRepository
import app.signup.SignUpSource
import app.animation.Result2
import app.signup.workspace.SignUpWorkspaceToSuccessAction
import app.signup.workspace.SignUpWorkspaceViewModel2
import app.signup.state.WorkspaceState
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel
import kotlinx.coroutines.withContext

class SignUpWorkspaceViewModel(
    val screenMode: SignUpWorkspaceFragment.ScreenMode,
    suggestionName: String,
    val createWorkspaceInteractor: SignUpSource,
    val createTeamInteractor: SignUpRepository,
    signUpFlowStartInteractor: SignUpFlowStartInteractor,
    authInteractor: AuthRepository,
    val email: String,
    val fullName: String,
) :

    BaseSignInViewModel(signUpFlowStartInteractor, authInteractor) {

    /**
     * Declared above the init block because property initialisers and init blocks run in textual
     * order, and init writes into this holder's LiveData at construction.
     */
    val stateHolder = SignUpWorkspaceViewModel2()

    val suggestedName = MutableLiveData<String>()


    /** The done button: the workspace or the team of the screen mode, named [workspace]. */
    fun sendWorkspace(workspace: String) = launchJob { SendWorkspaceLambda(workspace, this@SignUpWorkspaceViewModel)(this) }

    suspend fun createTeam(teamName: String): Result2<SignUpCreateTeamResponse> {
        val result = createTeamInteractor.lookupAccount(teamName)
        when (result) {
            is Result2.Success -> withContext(mainContext) {
                navigate(
                        SignUpWorkspaceToSuccessAction(
                                email
                        )
                )
            }
            is Result2.Error -> withContext(mainContext) {
                val exception = result.exception
                // field-specific validation message from the server, if any
                val errorName =
                        ((exception as? FromServerError)?.errors?.get("name") as? List<*>)?.get(0) as String?

                if (errorName != null) {
                    // Example: errors = {"name": ["taken"]} gives ErrorState("taken"), shown on
                    // the screen; without a FromServerError or a "name" list, the exception goes
                    // to showError instead.
                    updateState(WorkspaceState.ErrorState(errorName))
                } else {
                    showError(exception)
                }
            }
        }

        // The result is returned unchanged after the UI has reacted, whether it succeeded or
        // failed.
        return result
    }

    suspend fun createWorkspace(workspaceName: String): Result2<SignUpCreateWorkspaceResponse> {
        val result = createWorkspaceInteractor.fetchSignUpOptions(workspaceName)
        when (result) {
            is Result2.Success -> withContext(mainContext) {
                navigate(
                        SignUpWorkspaceToSuccessAction(
                                email
                        )
                )
            }
            is Result2.Error -> withContext(mainContext) {

                val exception = result.exception

                // field-specific validation message from the server, if any
                val errorName =
                        ((exception as? FromServerError)?.errors?.get("workspace") as? List<*>)?.get(0) as String?

                if (errorName != null) {
                    updateState(WorkspaceState.ErrorState(errorName))
                } else {
                    showError(exception)
                }
            }
        }

        return result
    }

    ///// navigation
    val signUpDirections: NavDirections =
            ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)

    val signUpSuccessDirections: NavDirections =
            ActionOnlyNavDirections(R.id.lite_action_global_lite_signupsuccesscompleteonboardingfragment)

    init {
        suggestedName.value = suggestionName
        stateHolder.screenMode.value = screenMode
        stateHolder.suggestedName.value = suggestionName
        // Starts the screen in ScreenModeState so observers see the mode before any request is
        // made.
        updateState(WorkspaceState.ScreenModeState(screenMode))
    }

    fun updateState(newState: WorkspaceState) {
        val currentState = stateHolder.workspaceState
        // Compared with equals, so posting a state equal to the current one does not re-emit it to
        // observers.
        if (currentState.value != newState) {
            currentState.value = newState
        }
    }

    /**
     * The state holder doubles as the BaseScreen navigator handed to the base view model.
     */
    override val navigator: BaseScreen
        get() = stateHolder

    override fun trialSignUpNavigation(
        email: String,
        fullName: String,
        trialSignUpFlow: TrialSignUpFlow
    ): NavDirections? {
        // Only endSessionNavigation and loginNavigation return directions; the trial, sign-up and
        // finished hooks give null.
        return null
    }

    override fun signUpNavigation(email: String, fullName: String): NavDirections? {
        return null
    }

    override fun endSessionNavigation(): NavDirections? {
        return signUpDirections
    }

    override fun signUpFinishedNavigation(): NavDirections? {
        return null
    }

    override fun loginNavigation(): NavDirections? {
        return signUpSuccessDirections
    }
}
