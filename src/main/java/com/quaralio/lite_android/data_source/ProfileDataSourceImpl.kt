/*
 * Keeps the user's profile in step between the remote profile API, the local profile table and the
 * stored preferences. Edits go to the server first, and the server's answer then overwrites the
 * local row and is passed to updateOwnTeamMember. Reads use the cache unless fresh is asked for or
 * the cache misses; then the server copy is fetched, upserted and its ids are written to
 * preferences.
 */
package com.quaralio.lite_android.data_source

import app.data.response.ProfileResponse
import app.db.dao.ProfileDao
import app.network.api.ProfileApi
import app.prefs.AppPreferences
import app.remote.ProfileRepository
import app.core.common.toProfile
import app.model2.PageInfo
import app.takeOrNull
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import app.profile.location.EditProfileForm
import com.quaralio.lite_android.database.dao.TeamMemberDao
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.ui.profile.common.LocationManager.LocationData

class ProfileDataSourceImpl(
    private val userApi: ProfileApi,
    private val profilesDao: ProfileDao,
    private val preferencesProvider: AppPreferences,
    private val teamMemberDao: TeamMemberDao,
): ProfileRepository {
    override suspend fun saveProfile(form: EditProfileForm) {
        val data = when (form.field) {
            EditFieldType.LOCATION -> {
                // If the value is not LocationData, both coordinates are sent as null.
                val value = form.value as? LocationData
                mapOf(
                    "latitude" to value?.latitude,
                    "longitude" to value?.longitude
                )
            }

            else -> {
                mapOf(form.field.apiField to form.value)
            }
        }

        // The cast is unchecked, so null values in the map, such as missing coordinates, go to the
        // API as they are.
        @Suppress("UNCHECKED_CAST")
        val response = userApi.updateProfile(data as Map<String, Any>)
        // The local row takes the server's response, not the submitted form.
        profilesDao.updateProfile(response.toProfile())
        updateOwnTeamMember(response)
    }

    /**
     * A cache miss with fresh false calls this with true, so the recursion goes at most one level
     * deep.
     */
    override suspend fun getProfile(fresh: Boolean): Profile {
        return if (!fresh) {
            val user = preferencesProvider.getEnvironment()
            // A missing user id looks up id 0, which usually misses the cache.
            val userId = user?.userId ?: 0L
            // Fall back to the server when nothing is cached locally
            profilesDao.getProfile(userId) ?: getProfile(true)
        } else {
            val response = userApi.getProfile()
            val profile = response.toProfile()
            profilesDao.upsertProfile(profile)
            // The response's id and teamId are saved through setTimestamps.
            preferencesProvider.setTimestamps(response.id, response.teamId)
            profile
        }
    }

    suspend fun updateOwnTeamMember(response: ProfileResponse) {
        // takeOrNull gets the pageInfo of the first stored team member, or PageInfo(false, 0) when
        // the table is empty.
        val teamMember = response.takeOrNull(teamMemberDao.findAll().firstOrNull()?.pageInfo ?: PageInfo(false, 0))
        // Nothing is inserted when takeOrNull returns null.
        teamMember?.let { teamMemberDao.insertAll(listOf(it)) }
    }

    override suspend fun clearProfile() {
        // Only the remote logout is called; the local profile row is left in place.
        userApi.logout()
    }

    override suspend fun updateProfile(profile: Profile) {
        // This writes to the local table only and makes no server call.
        profilesDao.upsertProfile(profile)
    }
}
