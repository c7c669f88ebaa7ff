/*
 * Holds the SignUpWorkspaceParams navigation argument. fromBundle checks and reads it from a
 * Bundle, and equals, hashCode and toString delegate to the params object.
 */
package app.signup.workspace;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceParams;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.database.util.TextHelper;

public final class SignUpWorkspaceFragmentArgs implements NavArgs {

    public final SignUpWorkspaceParams params;

    public SignUpWorkspaceFragmentArgs(SignUpWorkspaceParams signUpWorkspaceParams) {
        Intrinsics.checkNotNullParameter(signUpWorkspaceParams, "params");
        this.params = signUpWorkspaceParams;
    }

    /**
     * Steps in order: confirm the key through hasArgument, confirm at runtime that the params type
     * can travel in a Bundle at all, then read and cast the value.
     */
    public static final SignUpWorkspaceFragmentArgs fromBundle(Bundle bundle) {
        if (TextHelper.hasArgument(bundle, "bundle", SignUpWorkspaceFragmentArgs.class, "params")) {
            // Bundles carry only Parcelable or Serializable objects here, so any other type fails
            // with UnsupportedOperationException before anything is read.
            if (!Parcelable.class.isAssignableFrom(SignUpWorkspaceParams.class) && !Serializable.class.isAssignableFrom(SignUpWorkspaceParams.class)) {
                throw new UnsupportedOperationException(TextHelper.appendClassName(SignUpWorkspaceParams.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Bundle.get returns Object, so a value of another type stored under "params" fails
            // this cast with ClassCastException.
            SignUpWorkspaceParams signUpWorkspaceParams = (SignUpWorkspaceParams) bundle.get("params");
            if (signUpWorkspaceParams != null) {
                return new SignUpWorkspaceFragmentArgs(signUpWorkspaceParams);
            }
            // A present key holding null is rejected, so params is never null in a returned
            // instance.
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Equality and hashing rely on SignUpWorkspaceParams's own equals and hashCode.
            return (other instanceof SignUpWorkspaceFragmentArgs) && Intrinsics.areEqual(this.params, ((SignUpWorkspaceFragmentArgs) other).params);
        }
        return true;
    }

    public int hashCode() {
        SignUpWorkspaceParams signUpWorkspaceParams = this.params;
        if (signUpWorkspaceParams != null) {
            return signUpWorkspaceParams.hashCode();
        }
        return 0;
    }

    /**
     * The inner text comes from SignUpWorkspaceParams.toString.
     */
    public String toString() {
        StringBuilder builder = TextHelper.builderOf("SignUpWorkspaceFragmentArgs(params=");
        builder.append(this.params);
        builder.append(")");
        return builder.toString();
    }
}
