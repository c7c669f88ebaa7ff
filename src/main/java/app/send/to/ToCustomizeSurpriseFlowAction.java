/*
 * Describes the toCustomizeSurpriseFlow navigation action and packs its draftId and fromDraft into
 * the Bundle it hands to navigation. The bundle uses the same key names that
 * SendToFragmentArgs.fromBundle reads. equals and hashCode compare both fields, so two actions
 * with equal arguments count as the same value.
 */
package app.send.to;

import android.os.Bundle;

import com.quaralio.R;

import androidx.navigation.NavDirections;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action to the customize-surprise flow, carrying
 * {@code draftId} and {@code fromDraft}.
 */
public final class ToCustomizeSurpriseFlowAction implements NavDirections {

    public final String draftId;

    public final boolean fromDraft;

    public ToCustomizeSurpriseFlowAction(String draftId,
                                         boolean fromDraft) {
        // Because draftId is checked non-null and final, getArguments always writes a non-null
        // string.
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
        this.fromDraft = fromDraft;
    }

    @Override
    public int getActionId() {
        return R.id.toCustomizeSurpriseFlow;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes to a returned bundle do not reach later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putString("draftId", draftId);
        // fromDraft is always written, so a reader of this bundle never needs its default.
        bundle.putBoolean("fromDraft", fromDraft);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToCustomizeSurpriseFlowAction) {
                ToCustomizeSurpriseFlowAction other = (ToCustomizeSurpriseFlowAction) obj;
                if (!Intrinsics.areEqual(this.draftId, other.draftId)) {
                    return false;
                }
                return this.fromDraft == other.fromDraft;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.draftId;
        // This is computed as 31 * draftId.hashCode() + (fromDraft ? 1 : 0). For example, an id
        // hash of 5 with false gives 155.
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        int flag = this.fromDraft ? 1 : 0;
        return idPart + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        // The printed name leaves off the Action suffix of the class name.
        StringBuilder builder = TextHelper.newBuilderWithString("ToCustomizeSurpriseFlow(draftId=");
        builder.append(this.draftId);
        builder.append(", fromDraft=");
        return TextHelper.appendBooleanAndString(builder, this.fromDraft, ")");
    }
}
