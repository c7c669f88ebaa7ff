package app.nomination.usecase

import app.feed.model.CreatedNomination

interface NominationDataSource {
    /**
     * Takes no argument, unlike deleteNomination, which acts on one CreatedNomination.
     */
    suspend fun clearNominations()

    suspend fun deleteNomination(createdNomination: CreatedNomination)

    /**
     * Yields CreatedNomination entries, the same type that save and delete accept.
     */
    suspend fun getNominationTeamMembers(): List<CreatedNomination>

    suspend fun saveNomination(createdNomination: CreatedNomination)
}
