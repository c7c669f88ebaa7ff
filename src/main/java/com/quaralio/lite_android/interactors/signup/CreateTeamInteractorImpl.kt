/*
 * Sends the given name to the document repository's form upload inside a team-creation body and
 * reports the outcome as a Result2.
 */
package com.quaralio.lite_android.interactors.signup

import app.remote.DocumentRepository
import app.signup.SignUpRepository
import app.signup2.SignUpCreateTeamBody
import app.signup2.SignUpCreateTeamResponse
import app.animation.Result2

class CreateTeamInteractorImpl(
    private val trialDataSource: DocumentRepository
) : SignUpRepository {
    override suspend fun lookupAccount(name: String): Result2<SignUpCreateTeamResponse> {
        // Any exception from the upload becomes a Failure instead of being thrown to the caller.
        return runCatching {
            trialDataSource.uploadForm(SignUpCreateTeamBody(name = name))
        }.fold({ Result2.Success(it) }, { Result2.Failure(it) })
    }
}
