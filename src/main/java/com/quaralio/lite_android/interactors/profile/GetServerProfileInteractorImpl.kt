/*
 * Fetches the profile from the remote data source on the IO dispatcher, passing true to
 * getProfile, and returns its result, which may be null.
 */
package com.quaralio.lite_android.interactors.profile

import com.quaralio.lite_android.database.entity.Profile
import app.profile.data.ProfileFetcher
import app.remote.ProfileRepository as ProfileDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetServerProfileInteractorImpl(
  private val profileDataSource: ProfileDataSource
) : ProfileFetcher {

  override suspend fun fetch(): Profile? = withContext(Dispatchers.IO) {
    return@withContext profileDataSource.getProfile(true)
  }

}
