/*
 * Carries the educate dialog's two long navigation arguments and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException if either key is absent. equals, hashCode and
 * toString use the two fields in order, so instances holding the same pair compare equal and hash
 * alike.
 */
package app.goals.strategy.educate;

import android.os.Bundle;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

public final class StrategyEducateDialogArgs implements NavArgs {
    public final long nextFulfillAt;
    public final long boundlessCooldown;

    public static final StrategyEducateDialogArgs fromBundle(Bundle bundle) {
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", StrategyEducateDialogArgs.class, "nextFulfillAt"))
            throw new IllegalArgumentException("Required argument \"nextFulfillAt\" is missing and does not have an android:defaultValue");

        // Presence has already been checked, but a key holding a non-long value still reads as
        // Bundle.getLong's default of 0.
        long nextFulfillAt = bundle.getLong("nextFulfillAt");

        long boundlessCooldown;
        if (bundle.containsKey("boundlessCooldown"))
            boundlessCooldown = bundle.getLong("boundlessCooldown");
        else
            throw new IllegalArgumentException("Required argument \"boundlessCooldown\" is missing and does not have an android:defaultValue");

        return new StrategyEducateDialogArgs(nextFulfillAt, boundlessCooldown);
    }

    public StrategyEducateDialogArgs(long nextFulfillAt, long boundlessCooldown) {
        this.nextFulfillAt = nextFulfillAt;
        this.boundlessCooldown = boundlessCooldown;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StrategyEducateDialogArgs) {
                StrategyEducateDialogArgs args = (StrategyEducateDialogArgs) other;
                if (nextFulfillAt == args.nextFulfillAt) {
                    return boundlessCooldown == args.boundlessCooldown;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(nextFulfillAt);
        // With nextFulfillAt 1 and boundlessCooldown 2, this gives 1*31 + 2 = 33.
        result = result * 31 + Long.hashCode(boundlessCooldown);
        return result;
    }

    @Override
    public String toString() {
        // Yields text such as StrategyEducateDialogArgs(nextFulfillAt=1, boundlessCooldown=2).
        return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("StrategyEducateDialogArgs(nextFulfillAt=")
                .append(nextFulfillAt).append(", boundlessCooldown="), boundlessCooldown, ")");
    }
}
