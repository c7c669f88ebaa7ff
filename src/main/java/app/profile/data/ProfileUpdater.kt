package app.profile.data

import app.profile.location.EditProfileForm

interface ProfileUpdater {
    /**
     * Completes once the form has been saved.
     */
    suspend fun update(profile: EditProfileForm?)
}
