/*
 * Turns navigation arguments into a SolterexEditFragmentArgs holding the one required Solterex,
 * and gives the result value semantics. fromBundle checks the key exists and the type is storable
 * before it reads and casts the value; it rejects a null or absent value. The constructor is the
 * other way to build one, and it also rejects null.
 */
package app.profile.solterex2;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.consumer.ui.profile.solterex.model.Solterex;

import java.io.Serializable;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SolterexEditFragmentArgs implements androidx.navigation.NavArgs {
    public final Solterex solterex;

    /**
     * Reads the required solterex argument; a missing key or a null value throws
     * IllegalArgumentException.
     */
    public static final SolterexEditFragmentArgs fromBundle(Bundle bundle) {
        SolterexEditFragmentArgs result;

        // The key is checked first so that an absent argument gets its own message, not the
        // null-value message further down.
        if (TextHelper.hasArgument(bundle, "bundle", SolterexEditFragmentArgs.class, "solterex")) {
            // Checks the Solterex class itself, so this outcome is the same on every call.
            if (!Parcelable.class.isAssignableFrom(Solterex.class) && !Serializable.class.isAssignableFrom(Solterex.class)) {
                throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(Solterex.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            // Bundle.get is untyped, so a value under this key that is not a Solterex throws
            // ClassCastException here.
            Solterex solterex = (Solterex) bundle.get("solterex");
            if (solterex == null) {
                throw new IllegalArgumentException("Argument \"solterex\" is marked as non-null but was passed a null value.");
            }

            result = new SolterexEditFragmentArgs(solterex);
        } else {
            throw new IllegalArgumentException("Required argument \"solterex\" is missing and does not have an android:defaultValue");
        }

        return result;
    }

    /**
     * Because of this check, the solterex field is never null for a built instance.
     */
    public SolterexEditFragmentArgs(Solterex solterex) {
        Intrinsics.checkNotNullParameter(solterex, "solterex");

        this.solterex = solterex;
    }

    /**
     * Equal only to another args object holding an equal solterex.
     */
    @Override
    public boolean equals(Object other) {
        // Starts as true so that comparing an object with itself skips the field check.
        boolean equal = true;
        if (this != other) {
            boolean sameSolterex;
            if (other instanceof SolterexEditFragmentArgs) {
                SolterexEditFragmentArgs otherArgs = (SolterexEditFragmentArgs) other;
                sameSolterex = Intrinsics.areEqual(this.solterex, otherArgs.solterex);
            } else {
                sameSolterex = false;
            }

            if (!sameSolterex) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        Solterex value = this.solterex;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Gives for example "SolterexEditFragmentArgs(solterex=" followed by the Solterex's own
        // toString and ")".
        return TextHelper.builderOf("SolterexEditFragmentArgs(solterex=").append(this.solterex).append(")").toString();
    }
}
