/*
 * Navigation arguments for the preview screen: a required non-null draft id and an optional
 * fromDraft flag, read from a Bundle and compared by value.
 */
package app.video.preview;

import android.os.Bundle;

import java.util.Objects;

public final class PreviewFragmentArgs implements androidx.navigation.NavArgs {

    public final String draftId;

    public final boolean fromDraft;

    public static final PreviewFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PreviewFragmentArgs.class.getClassLoader());
        // A missing draftId key and a present but null draftId are rejected separately with
        // IllegalArgumentException, while a missing fromDraft defaults to false.
        if (!bundle.containsKey("draftId"))
            throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
        String draftId = bundle.getString("draftId");
        if (draftId == null)
            throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
        boolean fromDraft = bundle.containsKey("fromDraft") ? bundle.getBoolean("fromDraft") : false;
        return new PreviewFragmentArgs(draftId, fromDraft);
    }

    public PreviewFragmentArgs(String draftId, boolean fromDraft) {
        this.draftId = draftId;
        this.fromDraft = fromDraft;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreviewFragmentArgs) {
                PreviewFragmentArgs args = (PreviewFragmentArgs) other;
                if (Objects.equals(this.draftId, args.draftId) && this.fromDraft == args.fromDraft) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The draftId hash is multiplied by 31 and 1 is added for true, so draftId "a" with
        // fromDraft true gives 97 times 31 plus 1, which is 3008; arguments that are equal always
        // hash equal.
        int draftIdHash = this.draftId != null ? this.draftId.hashCode() : 0;
        return draftIdHash * 31 + (this.fromDraft ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PreviewFragmentArgs(draftId=").append(this.draftId).append(", fromDraft=")
                .append(this.fromDraft).append(")").toString();
    }
}
