/*
 * Holds the email navigation argument for the success screen. fromBundle rebuilds it from a
 * Bundle, and equals, hashCode and toString treat it as a value of that one string.
 */
package app.signup.screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.database.util.TextHelper;

public final class SignUpSuccessFragmentArgs implements NavArgs {

    public final String email;

    public SignUpSuccessFragmentArgs(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    /**
     * Absent key and null value raise separate IllegalArgumentExceptions, so a returned instance
     * always holds a non-null email.
     */
    public static final SignUpSuccessFragmentArgs fromBundle(Bundle bundle) {
        if (TextHelper.hasArgument(bundle, "bundle", SignUpSuccessFragmentArgs.class, "email")) {
            String email = bundle.getString("email");
            if (email != null) {
                return new SignUpSuccessFragmentArgs(email);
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
            return (other instanceof SignUpSuccessFragmentArgs) && Intrinsics.areEqual(this.email, ((SignUpSuccessFragmentArgs) other).email);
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
        return TextHelper.concat(TextHelper.builderOf("SignUpSuccessFragmentArgs(email="), this.email, ")");
    }
}
