/*
 * Loads employee detail as highlights in one of two ways. One takes a given id and wraps the
 * outcome in Success or Failure. The other takes the current profile's id and throws on error.
 */
package com.quaralio.lite_android.interactors.highlights

import app.animation.Result2
import app.model.highlights.Highlights
import app.progress.usecase.ProgressDataSource
import app.remote.EmployeeRepository
import app.remote.ProfileRepository

class GetHighlightsInteractorImpl(
    private val usersDataSource: EmployeeRepository,
    private val profileDataSource: ProfileRepository
) : ProgressDataSource {
    /**
     * runCatching also catches CancellationException, so a cancelled call comes back as Failure
     * instead of being rethrown.
     */
    override suspend fun getProgress(id: Long): Result2<Highlights> = runCatching {
        usersDataSource.getEmployeeDetail(id)
    }.fold({ Result2.Success(it) }, { Result2.Failure(it) })

    override suspend fun getProgressSummary(): Highlights {
        // The profile must load first because its id chooses whose detail is fetched.
        val profile = profileDataSource.getProfile(false)
        return usersDataSource.getEmployeeDetail(profile.id)
    }
}
