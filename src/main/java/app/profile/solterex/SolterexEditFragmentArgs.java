package app.profile.solterex;

import android.os.Bundle;
import android.os.Parcelable;

import app.database.util.TextHelper;

import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments for the solterex edit screen. Equality and hash delegate to solterex, and null solterex
 * hashes to 0 so equal args share a hash.
 */
public final class SolterexEditFragmentArgs implements NavArgs {
    public final Solterex solterex;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SolterexEditFragmentArgs) && Intrinsics.areEqual(this.solterex, ((SolterexEditFragmentArgs) obj).solterex);
        }
        return true;
    }

    public int hashCode() {
        Solterex solterex = this.solterex;
        return solterex != null ? solterex.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = TextHelper.startBuilder("SolterexEditFragmentArgs(solterex=");
        sb.append(this.solterex);
        sb.append(")");
        return sb.toString();
    }

    public SolterexEditFragmentArgs(Solterex solterex) {
        this.solterex = solterex;
    }

    public static final SolterexEditFragmentArgs fromBundle(Bundle bundle) {
        if (!TextHelper.hasArgument(bundle, "bundle", SolterexEditFragmentArgs.class, "solterex")) {
            throw new IllegalArgumentException("Required argument \"solterex\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Solterex.class) || Serializable.class.isAssignableFrom(Solterex.class)) {
            Solterex solterex = (Solterex) bundle.get("solterex");
            // A present key holding null is rejected. Args built here never hold a null solterex,
            // although the constructor does not check.
            if (solterex != null) {
                return new SolterexEditFragmentArgs(solterex);
            }
            throw new IllegalArgumentException("Argument \"solterex\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(TextHelper.appendClassName(Solterex.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
    }
}
