/*
 * Describes one navigation action that carries a draft id: the action id selects the destination,
 * and the argument bundle passes the id under the key "draftId". Two instances are equal, and hash
 * alike, exactly when their draft ids match, and toString prints the id inside
 * ToCustomizeSurpriseFlow(...).
 */
package app.common;

import android.os.Bundle;

import com.quaralio.R;

import app.database.util.TextHelper;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ToCustomizeSurpriseFlow implements NavDirections {

    public final String draftId;

    public ToCustomizeSurpriseFlow(final String draftId) {
        super();
        // A null draft id is rejected here with an exception, so the field is never null
        // afterwards.
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        this.draftId = draftId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changing a returned bundle never affects later
        // calls.
        final Bundle result = new Bundle();
        result.putString("draftId", this.draftId);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toCustomizeSurpriseFlow;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ToCustomizeSurpriseFlow) {
            final ToCustomizeSurpriseFlow that = (ToCustomizeSurpriseFlow) obj;

            return Intrinsics.areEqual(this.draftId, that.draftId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final String draftId = this.draftId;
        return draftId != null ? draftId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper
                .newBuilderWithString("ToCustomizeSurpriseFlow(draftId="),
                this.draftId, ")");
    }


}
