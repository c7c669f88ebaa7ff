/*
 * Reads a profile from the local database by the user id held in the preferences environment,
 * either once or as an observed stream.
 */
package com.quaralio.lite_android.interactors.profile

import com.quaralio.lite_android.database.entity.Profile
import app.db.dao.ProfileDao
import app.prefs.AppPreferences
import app.profile.data.ProfileRepository
import kotlinx.coroutines.flow.Flow

class GetMyProfileInteractorImpl(
  private val profileDao: ProfileDao,
  private val preferencesProvider: AppPreferences
) : ProfileRepository {

  override suspend fun fetchProfile(): Profile {
    // A missing environment makes the id 0, and a null result from the DAO makes the !! below
    // throw NullPointerException.
    val userId = preferencesProvider.getEnvironment()?.userId ?: 0L
    return profileDao.getProfile(userId)!!
  }

  override fun observeProfile(): Flow<Profile?> {
    val userId = preferencesProvider.getEnvironment()?.userId ?: 0L
    return profileDao.observeProfile(userId)
  }
}
