/*
 * Navigation arguments for the edit-nomination bottom sheet, carrying one required, non-null
 * FeedEventNomination. fromBundle checks three things in order: the key is present, the nomination
 * class is Parcelable or Serializable, and the stored value is not null. Each failure throws its
 * own exception, so a bad bundle never yields an args object. The constructor repeats the null
 * check for direct callers. equals, hashCode and toString all depend on the one field.
 */
package app.nomination.create.videoplayback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;

import app.database.util.TextHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EditNominationBottomSheetArgs implements NavArgs {

    public final FeedEventNomination feedEventNomination;

    public static final EditNominationBottomSheetArgs fromBundle(Bundle bundle) {
        FeedEventNomination feedEventNomination;
        // A bundle without the key throws IllegalArgumentException, because the argument has no
        // default value to fall back on.
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", EditNominationBottomSheetArgs.class, "feedEventNomination")) {
            throw new IllegalArgumentException("Required argument \"feedEventNomination\" is missing and does not have an android:defaultValue");
        } else {
            // This checks the FeedEventNomination class itself, not the stored value; if the class
            // implements neither interface, reading fails with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(FeedEventNomination.class)
                    && !Serializable.class.isAssignableFrom(FeedEventNomination.class)) {
                throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(FeedEventNomination.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // Bundle.get returns an Object, and the cast throws ClassCastException if the key
                // holds a value of another type.
                feedEventNomination = (FeedEventNomination) bundle.get("feedEventNomination");
                // A key that is present but holds null is rejected too, because the argument is
                // non-null.
                if (feedEventNomination == null) {
                    throw new IllegalArgumentException("Argument \"feedEventNomination\" is marked as non-null but was passed a null value.");
                } else {
                    return new EditNominationBottomSheetArgs(feedEventNomination);
                }
            }
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj instanceof EditNominationBottomSheetArgs) {
                return Intrinsics.areEqual(feedEventNomination, ((EditNominationBottomSheetArgs) obj).feedEventNomination);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        FeedEventNomination nomination = feedEventNomination;
        return nomination != null ? nomination.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilderWithString("EditNominationBottomSheetArgs(feedEventNomination=");
        builder.append(feedEventNomination);
        builder.append(")");
        return builder.toString();
    }

    public EditNominationBottomSheetArgs(FeedEventNomination feedEventNomination) {
        Intrinsics.checkNotNullParameter(feedEventNomination, "feedEventNomination");
        this.feedEventNomination = feedEventNomination;
    }
}
