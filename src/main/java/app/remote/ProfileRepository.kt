package app.remote

import com.quaralio.lite_android.database.entity.Profile

import app.profile.location.EditProfileForm


/**
 * Profile store. getProfile takes a refresh flag from the caller.
 */
interface ProfileRepository {
    suspend fun clearProfile()

    suspend fun getProfile(refresh: Boolean): Profile

    /**
     * Takes an edit form, whereas updateProfile takes a whole Profile.
     */
    suspend fun saveProfile(editProfileForm: EditProfileForm)

    suspend fun updateProfile(profile: Profile)
}
