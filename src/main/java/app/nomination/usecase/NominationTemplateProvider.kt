package app.nomination.usecase

import app.data.response.PrizeValue

interface NominationTemplateProvider {
    /**
     * Takes no arguments; templates come back as PrizeValue entries.
     */
    suspend fun getNominationTemplates(): List<PrizeValue>
}
