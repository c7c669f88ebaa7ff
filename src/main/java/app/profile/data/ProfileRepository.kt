/*
 * Gives the profile two ways: a stream that may emit null, or a suspending fetch that never
 * returns null.
 */
package app.profile.data

import kotlinx.coroutines.flow.Flow
import com.quaralio.lite_android.database.entity.Profile

/**
 * The signed-in user's profile.
 */
interface ProfileRepository {

    fun observeProfile(): Flow<Profile?>

    suspend fun fetchProfile(): Profile

}
