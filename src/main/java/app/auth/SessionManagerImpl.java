/*
 * Holds one user session (email, auth token, IDP token) in memory and mirrors it as Gson JSON
 * under the preferences key "key_session". The constructor loads any stored entry, and the getters
 * read only the in-memory copy. Save, update, clear and refresh change memory and preferences
 * together under the write lock of one shared read-write lock. refreshAccessToken logs in again
 * through AuthApi with the stored IDP token and email, and on failure drops the session from both
 * places.
 */
package app.auth;

import api.request.LoginBody;
import api.request.SignInBody;
import app.network.api.AuthApi;
import app.prefs.AppPreferences;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class SessionManagerImpl implements SessionManager {
    public final AppPreferences preferences;
    public final AuthApi authApi;
    public final Gson gson;

    /**
     * Getters share the read lock, while save, update, clear and refresh take the write lock, so
     * each of those excludes every other session method while it runs.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Current session, or null when there is none.
     */
    public UserSession session;

    public SessionManagerImpl(AppPreferences preferencesProvider, AuthApi authApi, Gson gson) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferencesProvider;
        this.authApi = authApi;
        this.gson = gson;
        lock.readLock().lock();
        try {
            UserSession loaded;
            String json = preferencesProvider.getString("key_session");
            if (json != null) {
                // Malformed JSON, or an entry whose auth or IDP token is null (checkNotNull then
                // throws), lands in the catch, so the manager starts with no session, just as it
                // does when there is no entry.
                try {
                    Object parsed = gson.fromJson(json, UserSession.class);
                    Object cast = UserSession.class.cast(parsed);
                    UserSession stored = (UserSession) parsed;
                    Intrinsics.checkNotNull(stored.getAuthToken());
                    Intrinsics.checkNotNull(stored.getIdpToken());
                    loaded = (UserSession) cast;
                } catch (Exception exception) {
                    String message = "Error while loading session info: " + exception;
                    Intrinsics.checkNotNullParameter(this, "$this$logd");
                    loaded = null;
                }
            } else {
                loaded = null;
            }
            this.session = loaded;
        } finally {
            lock.readLock().unlock();
        }
    }
    

    @Override
    public String refreshAccessToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The write lock is held through all login attempts, so concurrent refreshes run one after
        // another and the getters wait for the outcome.
        lock.writeLock().lock();
        try {
            UserSession current = this.session;
            // Another token is current: return it without refreshing.
            if (!Intrinsics.areEqual(token, current != null ? current.getAuthToken() : null)) {
                // Example: two requests fail with token "A"; the first caller refreshes to "B",
                // and the second then finds "B" current and gets it back with no network call.
                // With no session this returns null and clears nothing.
                UserSession latest = this.session;
                if (latest != null) {
                    return latest.getAuthToken();
                }
                return null;
            }
            current = this.session;
            if (current != null) {
                // A session without an email is not refreshed; it falls through to the clearing at
                // the end.
                current = (current.getEmail() == null) ? null : current;
                if (current != null) {
                    UserSession updatedSession = null;
                    Response<?> response = null;
                    // Up to three login attempts.
                    for (int i = 0; i < 3; ++i) {
                        // An unsuccessful response and an IOException both lead to another
                        // attempt. response holds the last response received and stays null only
                        // if every attempt threw. Other exceptions leave the method, with the lock
                        // released by finally.
                        try {
                            response = this.authApi.logIn("Bearer " + current.getIdpToken(), new LoginBody(new SignInBody(current.getEmail()))).execute();
                            if (response != null && response.isSuccessful()) {
                                break;
                            }
                        } catch (IOException exception) {
                            String message = "Error trying to refresh token " + exception;
                            Intrinsics.checkNotNullParameter(this, "$this$logw");
                        }
                    }
                    String newToken;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // A missing Authorization or Set-Idptoken header is stored as an empty
                            // string instead of failing the refresh.
                            String authToken = response.headers().get("Authorization");
                            String idpToken = "";
                            if (authToken == null) {
                                authToken = "";
                                Intrinsics.checkNotNullParameter(this, "$this$logw");
                            }
                            String idpHeader = response.headers().get("Set-Idptoken");
                            if (idpHeader != null) {
                                idpToken = idpHeader;
                            } else {
                                Intrinsics.checkNotNullParameter(this, "$this$logw");
                            }
                            UserSession existing = this.session;
                            if (existing != null) {
                                updatedSession = existing.copy(existing.getEmail(), authToken, idpToken);
                            } else {
                                updatedSession = new UserSession(null, authToken, idpToken);
                            }
                            // Memory is updated before the preferences write here.
                            this.session = updatedSession;
                            AppPreferences prefs = this.preferences;
                            String json = this.gson.toJson(updatedSession);
                            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(updatedUserSession)");
                            prefs.putString("key_session", json);
                            newToken = updatedSession.getAuthToken();
                        } else {
                            // A response still unsuccessful after the attempts ends the session,
                            // so getAccessToken then returns null.
                            this.session = null;
                            this.preferences.removeKey("key_session");
                            newToken = null;
                        }
                        if (newToken == null) {
                            this.session = null;
                            this.preferences.removeKey("key_session");
                            newToken = null;
                        }
                    } else {
                        // Every attempt threw IOException, so the session is cleared the same way.
                        this.session = null;
                        this.preferences.removeKey("key_session");
                        newToken = null;
                    }
                    if (newToken != null) {
                        return newToken;
                    }
                }
            }
            // Reached for a session without an email or when no new token came back.
            this.session = null;
            this.preferences.removeKey("key_session");
            return null;
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @Override
    public void updateRefreshToken(String email) {
        // Only the email changes; both tokens are copied from the current session. With no session
        // nothing is persisted and session stays null.
        lock.writeLock().lock();
        try {
            UserSession current = this.session;
            UserSession updatedSession = null;
            if (current != null) {
                updatedSession = current.copy(email, current.getAuthToken(), current.getIdpToken());
                AppPreferences prefs = this.preferences;
                String json = this.gson.toJson(updatedSession);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(updatedSession)");
                prefs.putString("key_session", json);
            }
            this.session = updatedSession;
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    @Override
    public String getAccessToken() {
        // Several readers may hold the read lock at once; it blocks only while a writer, such as a
        // refresh, runs.
        lock.readLock().lock();
        try {
            UserSession current = this.session;
            return (current != null) ? current.getAuthToken() : null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String getIdpToken() {
        lock.readLock().lock();
        try {
            UserSession current = this.session;
            return (current != null) ? current.getIdpToken() : null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void clearSession() {
        // Both steps run under one write lock, so no other session method can run between them.
        lock.writeLock().lock();
        try {
            this.session = null;
            preferences.removeKey("key_session");
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void saveSession(String email, String authToken, String idpToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(idpToken, "idpToken");
        lock.writeLock().lock();
        try {
            // The new session replaces the old one whole, so a null email drops any stored email.
            UserSession userSession = new UserSession(email, authToken, idpToken);
            AppPreferences prefs = this.preferences;
            String json = this.gson.toJson(userSession);
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(userSession)");
            prefs.putString("key_session", json);
            this.session = userSession;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
