/*
 * Typed wrapper for the nomination message screen's arguments. The required, non-null
 * NominationMessageArguments is read from a Bundle under "nominationMessageArgs", and equality and
 * hashing delegate to that value.
 */
package app.nomination.message;

import android.os.Bundle;
import android.os.Parcelable;

import app.database.util.TextHelper;

import com.quaralio.lite_android.ui.nomination.message.NominationMessageArguments;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class NominationMessageFragmentArgs implements NavArgs {

    public final NominationMessageArguments arguments;

    /**
     * Fails with IllegalArgumentException when the key is missing or its value is null, so the
     * screen can never hold args without a value.
     */
    public static final NominationMessageFragmentArgs fromBundle(final Bundle bundle) {
        // The helper's result decides whether the key counts as present, and an absent key throws
        // here before any value is read.
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", NominationMessageFragmentArgs.class, "nominationMessageArgs")) {
            throw new IllegalArgumentException("Required argument \"nominationMessageArgs\" is missing and does not have an android:defaultValue");
        }
        NominationMessageArguments value;
        // This tests the fixed class, not the stored value, so the same outcome holds on every
        // call.
        if (!Parcelable.class.isAssignableFrom(NominationMessageArguments.class) && !Serializable.class.isAssignableFrom(NominationMessageArguments.class)) {
            final Class<NominationMessageArguments> clazz = NominationMessageArguments.class;
            throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(clazz, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A stored value of another type throws ClassCastException on this cast.
        value = (NominationMessageArguments) bundle.get("nominationMessageArgs");
        if (value == null) {
            throw new IllegalArgumentException("Argument \"nominationMessageArgs\" is marked as non-null but was passed a null value.");
        }
        return new NominationMessageFragmentArgs(value);
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof NominationMessageFragmentArgs) {
                final NominationMessageFragmentArgs nominationMessageFragmentArgs = (NominationMessageFragmentArgs) o;
                if (Intrinsics.areEqual(this.arguments, nominationMessageFragmentArgs.arguments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final NominationMessageArguments arguments = this.arguments;
        return (arguments != null) ? arguments.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderWithString("NominationMessageFragmentArgs(nominationMessageArgs=").append(this.arguments).append(")").toString();
    }

    /**
     * Rejects null, so arguments is non-null for any instance built here or through fromBundle.
     */
    public NominationMessageFragmentArgs(final NominationMessageArguments nominationMessageArgs) {
        Intrinsics.checkNotNullParameter(nominationMessageArgs, "nominationMessageArgs");
        this.arguments = nominationMessageArgs;
    }
}
