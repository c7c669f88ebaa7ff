package app.nomination.usecase

interface FirstOpenChecker {
    /**
     * Boxed Boolean result; the shown implementation changes stored state when it returns true.
     */
    suspend fun isFirstOpenNomination(): Boolean
}
