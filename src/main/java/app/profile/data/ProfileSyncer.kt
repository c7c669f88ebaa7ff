package app.profile.data

interface ProfileSyncer {
    /**
     * Completes once the sync has finished.
     */
    suspend fun sync()
}
