/*
 * Holds the navigation arguments for the customize-surprise screen: a required non-null draft id
 * and an optional fromDraft flag. fromBundle rebuilds them from a Bundle and rejects a missing or
 * null draft id, while equals, hashCode and toString give value semantics over both fields.
 */
package app.video.surprise.send;

import android.os.Bundle;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeSurpriseFragmentArgs implements androidx.navigation.NavArgs {
    public final String draftId;
    public final boolean fromDraft;

    public CustomizeSurpriseFragmentArgs(String draftId, boolean fromDraft) {
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
        this.fromDraft = fromDraft;
    }

    /**
     * Fails with IllegalArgumentException both when the draftId key is absent and when it maps to
     * null, so every returned instance carries a real draft id.
     */
    public static final CustomizeSurpriseFragmentArgs fromBundle(Bundle bundle) {
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", CustomizeSurpriseFragmentArgs.class, "draftId")) {
            throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("draftId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
        }
        // A missing fromDraft key is not an error and defaults to false.
        boolean fromDraft = bundle.containsKey("fromDraft") ? bundle.getBoolean("fromDraft") : false;
        return new CustomizeSurpriseFragmentArgs(string, fromDraft);
    }

    @Override
    public String toString() {
        // Yields text such as CustomizeSurpriseFragmentArgs(draftId=abc, fromDraft=true).
        StringBuilder newBuilderWithString = TextHelper.newBuilderWithString("CustomizeSurpriseFragmentArgs(draftId=");
        newBuilderWithString.append(this.draftId);
        newBuilderWithString.append(", fromDraft=");
        return TextHelper.appendBooleanAndString(newBuilderWithString, this.fromDraft, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Same reference returns true at once; otherwise the other object must be this type with
        // an equal draftId and the same fromDraft.
        if (this != other) {
            if (other instanceof CustomizeSurpriseFragmentArgs) {
                CustomizeSurpriseFragmentArgs customizeSurpriseFragmentArgs = (CustomizeSurpriseFragmentArgs) other;
                if (!Intrinsics.areEqual(this.draftId, customizeSurpriseFragmentArgs.draftId) || this.fromDraft != customizeSurpriseFragmentArgs.fromDraft) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String draftId = this.draftId;
        // The hash is the draftId hash times 31 plus 1 for true or 0 for false, so two args with
        // the same draft id differ by exactly 1 when only fromDraft differs.
        int hashCode = (draftId != null ? draftId.hashCode() : 0) * 31;
        boolean fromDraft = this.fromDraft;
        return hashCode + (fromDraft ? 1 : 0);
    }
}
