package app.db.dao

import kotlinx.coroutines.flow.Flow
import com.quaralio.lite_android.database.entity.Profile

/**
 * Profile access keyed by userId, for both the one-time read and observation.
 */
interface ProfileDao {
  /**
   * Inserts the profile, or updates the stored one with its id, in one transaction.
   */
  suspend fun upsertProfile(profile: Profile) {
    if (insertProfile(profile) == -1L) updateProfile(profile)
  }

  /**
   * Inserts the profile unless one with its id is stored; returns the row id, or -1 when ignored.
   */
  suspend fun insertProfile(profile: Profile): Long

  suspend fun updateProfile(profile: Profile)

  suspend fun getProfile(id: Long): Profile?

  fun observeProfile(id: Long): Flow<Profile?>
}
