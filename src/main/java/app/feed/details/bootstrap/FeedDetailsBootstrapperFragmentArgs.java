/*
 * Holds the single navigation argument id for a details bootstrapper screen, built directly or
 * read from a Bundle by fromBundle; equals, hashCode and toString all depend on id alone.
 */
package app.feed.details.bootstrap;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

public final class FeedDetailsBootstrapperFragmentArgs implements NavArgs {
    public final long id;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeedDetailsBootstrapperFragmentArgs) && this.id == ((FeedDetailsBootstrapperFragmentArgs) obj).id;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public String toString() {
        return TextHelper.appendLongAndBuild(TextHelper.startBuilder("FeedDetailsBootstrapperFragmentArgs(id="), this.id, ")");
    }

    public FeedDetailsBootstrapperFragmentArgs(long id) {
        this.id = id;
    }

    public static final FeedDetailsBootstrapperFragmentArgs fromBundle(Bundle bundle) {
        // When hasArgument reports no id key, there is no default value, so the method throws
        // IllegalArgumentException instead of returning getLong's 0.
        if (TextHelper.hasArgument(bundle, "bundle", FeedDetailsBootstrapperFragmentArgs.class, "id")) {
            return new FeedDetailsBootstrapperFragmentArgs(bundle.getLong("id"));
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
}
