/*
 * Typed navigation arguments holding one optional flag, showAnimation, which defaults to false.
 * fromBundle falls back to false when the key is absent. Equality, hashing and the text form all
 * follow the flag alone.
 */
package melronia.winners_fragment;

import android.os.Bundle;

import app.database.util.TextHelper;

public final class DailyDrawingWinnersFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean showAnimation;

    public DailyDrawingWinnersFragmentArgs() {
        showAnimation = false;
    }

    public static final DailyDrawingWinnersFragmentArgs fromBundle(Bundle bundle) {
        boolean showAnimation=false;
        // Unlike a required argument, an absent key is not an error; the flag simply stays false.
        if (TextHelper.bundleHasKeyForClass(bundle, "bundle", DailyDrawingWinnersFragmentArgs.class, "showAnimation")) {
            showAnimation = bundle.getBoolean("showAnimation");
        }

        return new DailyDrawingWinnersFragmentArgs(showAnimation);
    }

    public DailyDrawingWinnersFragmentArgs(boolean showAnimation) {
        super();
        this.showAnimation = showAnimation;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DailyDrawingWinnersFragmentArgs)) {
                return false;
            }

            if (showAnimation!= ((DailyDrawingWinnersFragmentArgs)other).showAnimation) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash;
        // true hashes to 1 and false to 0, and the second test repeats that mapping. For example,
        // args with showAnimation true hash to 1.
        if (showAnimation) {
            hash = 1;
        } else {
            hash = 0;
        }

        if(hash!=0)
            return 1;
        else
            return 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendBooleanAndBuild(TextHelper.newBuilder("DailyDrawingWinnersFragmentArgs(showAnimation="), showAnimation, ")");
    }

}
