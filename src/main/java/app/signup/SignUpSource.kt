package app.signup

import app.animation.Result2
import app.signup2.SignUpCreateWorkspaceResponse

/**
 * Suspends until the sign-up options arrive, wrapped in a Result for the given workspace.
 */
interface SignUpSource {

    suspend fun fetchSignUpOptions(workspace: String): Result2<SignUpCreateWorkspaceResponse>
}
