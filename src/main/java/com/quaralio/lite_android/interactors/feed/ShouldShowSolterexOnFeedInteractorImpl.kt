/*
 * Decides whether the Solterex card shows on the feed. It returns false once the user has closed
 * the card; otherwise it returns true only when the current user's stored profile lacks Solterex.
 */
package com.quaralio.lite_android.interactors.feed

import app.db.dao.ProfileDao
import app.feed.usecase.FlagReader
import app.prefs.AppPreferences

class ShouldShowSolterexOnFeedInteractorImpl(
  private val preferencesProvider: AppPreferences,
  private val profilesDao: ProfileDao
) : FlagReader {

  override suspend fun readFlag(): Boolean {
    return if (preferencesProvider.getUser().isSolterexCardClosed) {
      false
    } else {
      !hasSolterex()
    }
  }

  suspend fun hasSolterex(): Boolean {
    // A missing environment falls back to user id 0, and a missing profile counts as no Solterex,
    // which shows the card.
    val userId = preferencesProvider.getEnvironment()?.userId ?: 0L
    val profile = profilesDao.getProfile(id = userId)
    return profile?.hasSolterex() ?: false
  }
}
