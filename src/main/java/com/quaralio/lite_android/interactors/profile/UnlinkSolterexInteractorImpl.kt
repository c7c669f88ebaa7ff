package com.quaralio.lite_android.interactors.profile

import app.db.dao.ProfileDao
import app.network.api.ProfileApi
import app.profile.data.ProfileSyncer
import app.core.common.toProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlinkSolterexInteractorImpl(
  private val profilesDao: ProfileDao,
  private val userApi: ProfileApi,
) : ProfileSyncer {

  override suspend fun sync() {
    return withContext(Dispatchers.IO) {
      // The local row is written only after the unlink and mapping succeed, so a failed request
      // leaves it unchanged.
      val userData = userApi.deleteSolterex()
      val profile = userData.toProfile()
      profilesDao.updateProfile(profile)
    }
  }
}
