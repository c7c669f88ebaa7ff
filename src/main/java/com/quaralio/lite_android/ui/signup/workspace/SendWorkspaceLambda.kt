/*
 * Routes the submitted name to workspace or team creation on the view model, chosen by its screen
 * mode, and runs that call on the view model's defaultContext.
 */
package com.quaralio.lite_android.ui.signup.workspace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SendWorkspaceLambda(private val workspace: String, val viewModel: SignUpWorkspaceViewModel) {
    suspend operator fun invoke(s: CoroutineScope) {
        withContext(viewModel.defaultContext) {
            when {
                viewModel.screenMode == SignUpWorkspaceFragment.ScreenMode.CreateWorkspaceMode ->
                    viewModel.createWorkspace(
                            workspace
                    )
                viewModel.screenMode is SignUpWorkspaceFragment.ScreenMode.CreateTeamMode ->
                    viewModel.createTeam(
                            workspace
                    )
                else -> Unit
            }
        }
    }
}
