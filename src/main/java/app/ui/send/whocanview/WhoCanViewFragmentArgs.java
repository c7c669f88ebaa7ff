package app.ui.send.whocanview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the single required draftId navigation argument. fromBundle reads it and rejects a
 * missing key or a null value with IllegalArgumentException. Equality, hashing and the text form
 * depend on draftId alone.
 */
public final class WhoCanViewFragmentArgs implements NavArgs {
    public final String draftId;

    public WhoCanViewFragmentArgs(String draftId) {
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
    }

    public static final WhoCanViewFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set to this class's loader before any read, so unparcelled
        // values resolve with the app's classes.
        bundle.setClassLoader(WhoCanViewFragmentArgs.class.getClassLoader());
        // Example: an empty bundle throws here. A bundle that maps draftId to "d1" returns args
        // whose draftId is "d1".
        if (!bundle.containsKey("draftId")) {
            throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString("draftId");
            // A key that is present but mapped to null falls through to the second exception.
            if (string != null) {
                return new WhoCanViewFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WhoCanViewFragmentArgs) && Intrinsics.areEqual(this.draftId, ((WhoCanViewFragmentArgs) obj).draftId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor rejects null, so for instances built through it this returns
        // draftId.hashCode(), and equal args hash alike.
        String draftId = this.draftId;
        if (draftId != null) {
            return draftId.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWithString("WhoCanViewFragmentArgs(draftId="), this.draftId, ")");
    }
}
