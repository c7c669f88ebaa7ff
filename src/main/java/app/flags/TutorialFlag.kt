package app.flags

interface TutorialFlag {
    /**
     * Delivers the tutorial flag as a Boolean through the continuation.
     */
    suspend fun readTutorialFlag(): Boolean
}
