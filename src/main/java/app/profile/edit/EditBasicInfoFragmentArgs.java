/*
 * Holds the two navigation arguments of the basic-info edit screen, the edit flow and whether it
 * was opened as a quick action, and rebuilds them from a Bundle. Instances are compared, hashed
 * and printed by both fields, so two instances with equal flows and the same flag are
 * interchangeable.
 */
package app.profile.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;
import com.quaralio.consumer.ui.profile.edit.EditFlow;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EditBasicInfoFragmentArgs implements NavArgs {
    public final EditFlow editFlow;
    public final boolean isQuickAction;

    public EditBasicInfoFragmentArgs(EditFlow editFlow, boolean isQuickAction) {
        Intrinsics.checkNotNullParameter(editFlow, "editFlow");
        this.editFlow = editFlow;
        this.isQuickAction = isQuickAction;
    }

    /**
     * Checks run in a fixed order and the first failure throws: a missing editFlow key, an
     * EditFlow type that is neither Parcelable nor Serializable, a null editFlow value, and then a
     * missing isQuickAction key.
     */
    public static final EditBasicInfoFragmentArgs fromBundle(Bundle bundle) {
        if (!TextHelper.hasArgument(bundle, "bundle", EditBasicInfoFragmentArgs.class, "editFlow")) {
            throw new IllegalArgumentException("Required argument \"editFlow\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(EditFlow.class) && !Serializable.class.isAssignableFrom(EditFlow.class)) {
            throw new UnsupportedOperationException(TextHelper.classNameMessage(EditFlow.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // Bundle.get returns the stored object untyped; the cast fails if another type is
            // stored under this key, and a null passes the cast so it is caught just below.
            EditFlow editFlow = (EditFlow)bundle.get("editFlow");
            if (editFlow == null) {
                throw new IllegalArgumentException("Argument \"editFlow\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("isQuickAction")) {
                throw new IllegalArgumentException("Required argument \"isQuickAction\" is missing and does not have an android:defaultValue");
            } else {
                // The key is checked before reading because getBoolean returns false for an absent
                // key, which would hide a missing argument.
                boolean isQuickAction = bundle.getBoolean("isQuickAction");
                return new EditBasicInfoFragmentArgs(editFlow, isQuickAction);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof EditBasicInfoFragmentArgs) {
                if(Intrinsics.areEqual(this.editFlow, ((EditBasicInfoFragmentArgs)other).editFlow)
                        && this.isQuickAction == ((EditBasicInfoFragmentArgs)other).isQuickAction) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the flow's hash, plus 1 when isQuickAction is set; for a flow
        // hashing to 2 with the flag on, 2 * 31 + 1 = 63.
        int result = (this.editFlow != null ? this.editFlow.hashCode() : 0) * 0x1F;
        int quickActionHash = this.isQuickAction ? 1 : 0;
        return result + (quickActionHash != 0 ? 1 : quickActionHash);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.builderOf("EditBasicInfoFragmentArgs(editFlow=").append(this.editFlow)
                .append(", isQuickAction="), this.isQuickAction, ")");
    }
}
