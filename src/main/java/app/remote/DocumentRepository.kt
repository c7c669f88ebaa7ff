package app.remote

import app.signup2.SignUpCreateTeamBody
import app.signup2.SignUpCreateTeamResponse
import app.signup2.SignUpCreateWorkspaceBody
import app.signup2.SignUpCreateWorkspaceResponse


/**
 * Sign-up calls. uploadForm sends a team body, and fetchFormStatus sends a workspace body.
 */
interface DocumentRepository {
    suspend fun uploadForm(signUpCreateTeamBody: SignUpCreateTeamBody): SignUpCreateTeamResponse

    suspend fun fetchFormStatus(signUpCreateWorkspaceBody: SignUpCreateWorkspaceBody): SignUpCreateWorkspaceResponse
}
