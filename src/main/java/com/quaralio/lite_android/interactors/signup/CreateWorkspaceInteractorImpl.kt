/*
 * Passes a workspace string to the document repository's form-status call inside a
 * workspace-creation body, returning the response as Success or any thrown exception as Failure.
 */
package com.quaralio.lite_android.interactors.signup

import app.remote.DocumentRepository
import app.signup.SignUpSource
import app.signup2.SignUpCreateWorkspaceBody
import app.signup2.SignUpCreateWorkspaceResponse
import app.animation.Result2

class CreateWorkspaceInteractorImpl(
    private val trialDataSource: DocumentRepository
) : SignUpSource {
    override suspend fun fetchSignUpOptions(workspace: String): Result2<SignUpCreateWorkspaceResponse> {
        return runCatching {
            // The workspace string is forwarded unchanged, with no validation or trimming here.
            trialDataSource.fetchFormStatus(SignUpCreateWorkspaceBody(workspace = workspace))
        }.fold({ Result2.Success(it) }, { Result2.Failure(it) })
    }
}
