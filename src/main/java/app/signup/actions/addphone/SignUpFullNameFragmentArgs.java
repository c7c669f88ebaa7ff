/*
 * Holds the email navigation argument. fromBundle rebuilds it from a Bundle, and equals, hashCode
 * and toString treat it as a value of that one string.
 */
package app.signup.actions.addphone;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.database.util.TextHelper;

public final class SignUpFullNameFragmentArgs implements NavArgs {

    public final String email;

    public SignUpFullNameFragmentArgs(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    /**
     * Throws IllegalArgumentException when hasArgument reports the key absent, and another when
     * the key maps to null, so any instance returned holds a non-null email.
     */
    public static final SignUpFullNameFragmentArgs fromBundle(Bundle bundle) {
        if (TextHelper.hasArgument(bundle, "bundle", SignUpFullNameFragmentArgs.class, "email")) {
            String email = bundle.getString("email");
            if (email != null) {
                return new SignUpFullNameFragmentArgs(email);
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }

    /**
     * Equal when the emails are equal; the same instance short-circuits to true.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SignUpFullNameFragmentArgs) && Intrinsics.areEqual(this.email, ((SignUpFullNameFragmentArgs) other).email);
        }
        return true;
    }

    /**
     * Hashes only the email, matching equals.
     */
    public int hashCode() {
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    public String toString() {
        return TextHelper.concat(TextHelper.builderOf("SignUpFullNameFragmentArgs(email="), this.email, ")");
    }
}
