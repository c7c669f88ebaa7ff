/*
 * Refreshes settings, then the profile, then tasks, and reports overall success as a Boolean
 * through the TutorialFlag contract.
 */
package com.quaralio.lite_android.interactors.sync

import app.flags.TutorialFlag
import app.remote.ProfileRepository
import app.remote.SettingsRepository
import app.remote.TaskRepository

class SyncDataInteractorImpl(
    private val apiConfigDataSource: SettingsRepository,
    private val profileDataSource: ProfileRepository,
    private val reviewsDataSource: TaskRepository,
) : TutorialFlag {
    override suspend fun readTutorialFlag(): Boolean {
        // An exception from any of the three calls skips the remaining ones and yields false.
        // Refreshes that already finished are not undone.
        return try {
            apiConfigDataSource.fetchSettings(refresh = true)
            profileDataSource.getProfile(true)
            reviewsDataSource.syncTasks()
            return true
        } catch (e: Exception) {
            // возвращаем ошибку обновления
            false
        }
    }
}
