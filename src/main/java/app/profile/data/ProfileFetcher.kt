package app.profile.data

import com.quaralio.lite_android.database.entity.Profile

interface ProfileFetcher {
    /**
     * Completes with the Profile fetched from the server.
     */
    suspend fun fetch(): Profile?
}
