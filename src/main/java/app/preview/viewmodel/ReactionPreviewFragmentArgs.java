/*
 * Navigation arguments for the reaction preview screen, carrying one required draft id string.
 * fromBundle reads the id from a Bundle and rejects a missing key or a null value with
 * IllegalArgumentException. The constructor rejects a null id directly. Equality, hash and text
 * form all depend only on draftId.
 */
package app.preview.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionPreviewFragmentArgs implements NavArgs {

    public final String draftId;

    public static final ReactionPreviewFragmentArgs fromBundle(Bundle bundle) {
        // The presence check runs first, so a missing key and a key mapped to null produce
        // different error messages.
        if (TextHelper.containsArgument(bundle, "bundle", ReactionPreviewFragmentArgs.class, "draftId")) {
            String draftId = bundle.getString("draftId");
            if (draftId != null) {
                return new ReactionPreviewFragmentArgs(draftId);
            } else {
                throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
        }
    }

    public ReactionPreviewFragmentArgs(String draftId) {
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReactionPreviewFragmentArgs) {
                ReactionPreviewFragmentArgs args = (ReactionPreviewFragmentArgs) other;
                // A null-safe comparison, so two args with equal id strings match even when the
                // strings are distinct objects.
                if (Intrinsics.areEqual(this.draftId, args.draftId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String draftId = this.draftId;
        // Uses the id string's own hash, so args that are equal by draftId always hash alike.
        return draftId != null ? draftId.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = TextHelper
                .newBuilderWithString("ReactionPreviewFragmentArgs(draftId=");
        return TextHelper.appendStringAndString(stringBuilder, this.draftId, ")");
    }
}
