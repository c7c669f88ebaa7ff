/*
 * Models sign-in providers as subclasses of an abstract base that holds a provider name string.
 * The Google provider is exposed as a shared instance.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class AuthProvider {

    @NotNull
    public final String name;

    public AuthProvider(String name) {
        this.name = name;
    }

    public static final class GoogleAuthProvider extends AuthProvider {

        @NotNull
        public static final GoogleAuthProvider INSTANCE = new GoogleAuthProvider();

        public GoogleAuthProvider() {
            super("google_oauth2");
        }
    }
}
