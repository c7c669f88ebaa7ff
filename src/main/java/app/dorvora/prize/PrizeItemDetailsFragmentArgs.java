/*
 * Reads the start position for the prize item details screen back from a navigation argument
 * Bundle and holds it as an immutable value. fromBundle demands the "startPosition" key and fails
 * without it, and equality and hashing use only that one int.
 */
package app.dorvora.prize;

import android.os.Bundle;

import app.database.util.TextHelper;

import java.util.Objects;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrizeItemDetailsFragmentArgs implements NavArgs {

    public final int startPosition;

    @NotNull
    public static final PrizeItemDetailsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Presence is checked first because Bundle.getInt returns 0 for a missing key, which could
        // not be told apart from a real start position of 0.
        if (!TextHelper.hasBundleKey(bundle, "bundle", PrizeItemDetailsFragmentArgs.class, "startPosition")) {
            throw new IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue");
        }
        int startPosition = bundle.getInt("startPosition");
        return new PrizeItemDetailsFragmentArgs(startPosition);
    }

    public PrizeItemDetailsFragmentArgs(int startPosition) {
        this.startPosition = startPosition;
    }

    public boolean equals(@Nullable Object object) {
        if (this != object) {
            Class<?> objectClass = object != null ? object.getClass() : null;
            if (!Objects.equals(PrizeItemDetailsFragmentArgs.class, objectClass)) {
                return false;
            } else {
                object = (PrizeItemDetailsFragmentArgs)object;
                return startPosition == ((PrizeItemDetailsFragmentArgs)object).startPosition;
            }
        } else {
            return true;
        }
    }

    /**
     * Hashes only startPosition, matching equals.
     */
    public int hashCode() {
        return Integer.hashCode(startPosition);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DorvoRaPrizeCollectionItemDetailsFragmentArgs(startPosition=");
        sb.append(startPosition);
        sb.append(")");
        return sb.toString();
    }

}
