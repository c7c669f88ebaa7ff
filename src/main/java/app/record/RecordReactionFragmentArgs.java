/*
 * Navigation arguments for the record-reaction screen, holding one required draft id. fromBundle
 * succeeds only when the Bundle has a "draftId" entry that is a non-null string, and throws
 * IllegalArgumentException otherwise. equals, hashCode and toString all depend on draftId alone.
 */
package app.record;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RecordReactionFragmentArgs implements NavArgs {

    public final String draftId;

    public static final RecordReactionFragmentArgs fromBundle(Bundle bundle) {
        // An absent key and a key that is present but null fail separately, each with its own
        // message.
        if (TextHelper.containsArgument(bundle, "bundle", RecordReactionFragmentArgs.class, "draftId")) {
            String draftId = bundle.getString("draftId");
            if (draftId != null) {
                return new RecordReactionFragmentArgs(draftId);
            } else {
                throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
        }
    }

    public RecordReactionFragmentArgs(String draftId) {
        // Direct construction also refuses null, so every instance holds a non-null id.
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordReactionFragmentArgs) {
                RecordReactionFragmentArgs args = (RecordReactionFragmentArgs) other;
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
        // Uses the id string's hash, so args that are equal by draftId share a hash.
        return draftId != null ? draftId.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = TextHelper
                .newBuilderWithString("RecordReactionFragmentArgs(draftId=");
        return TextHelper.appendStringAndString(stringBuilder, this.draftId, ")");
    }
}
