package app.signin

/**
 * Both calls suspend and complete with Unit, which signals only that they finished.
 */
interface SessionManager {
    suspend fun logOut()

    suspend fun clearSession()
}
