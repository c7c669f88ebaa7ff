/*
 * Video state carrying optional auth data and a label; the no-argument constructor leaves both
 * null.
 */
package app.video.state;

import com.quaralio.consumer.ui.video.auth.AuthData;

public final class AuthState extends VideoState {
    public final AuthData authData;
    public final String label;

    public AuthState() {
        this(null, null);
    }

    public AuthState(AuthData authData, String label) {
        super(null);
        this.authData = authData;
        this.label = label;
    }
}
