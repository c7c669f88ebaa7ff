package app.auth;

/**
 * Holds at most one session: an auth token, an IDP token and an optional email. Saving replaces
 * the session. A refresh without an email or with a failed login clears it.
 */
public interface SessionManager {
    /**
     * Returns the current access token, or `null` if no session exists.
     * Reads the in-memory session, which is loaded from preferences
     * and updated by the session operations.
     */
    String getAccessToken();

    /**
     * Returns the current IDP token, or `null` if no session exists.
     */
    String getIdpToken();

    /**
     * Persists a new session.
     * Writes to preferences first, updates memory second.
     *
     * @param email email of the user of the session (optional)
     * @param authToken the new auth token
     * @param idpToken the new idp token
     */
    void saveSession(String email, String authToken, String idpToken);

    /**
     * Refreshes the auth token using the email and IDP token of the current session.
     * If [token] is no longer the current token, the current one is returned instead.
     *
     * Returns the new raw auth token, or null if it fails,
     * in which case the session info is cleared.
     */
    String refreshAccessToken(String token);
    
    /**
     * Updates the email of the current session, if there is one.
     *
     * @param email email of the user of the session (optional)
     */
    void updateRefreshToken(String email);
    
    /**
     * Clears both the in-memory session and the persisted preferences entry.
     */
    void clearSession();
}
