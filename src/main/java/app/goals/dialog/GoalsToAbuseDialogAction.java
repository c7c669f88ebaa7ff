/*
 * Navigation action from the goals screen to the abuse-strategy dialog, carrying an image resource
 * id, a string resource id and a name. getArguments packs them under fixed keys, and equals and
 * hashCode both use all three fields.
 */
package app.goals.dialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.database.util.TextHelper;

import com.quaralio.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsToAbuseDialogAction implements NavDirections {

    public final int imageResId;

    public final int stringResId;

    public final String name;

    public GoalsToAbuseDialogAction(int imageResId, int stringResId, String name) {
        this.imageResId = imageResId;
        this.stringResId = stringResId;
        this.name = name;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("image_res_id", this.imageResId);
        bundle.putInt("string_res_id", this.stringResId);
        // name may be null; putString stores the null as it is.
        bundle.putString("name", this.name);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.lite_action_goalsFragment_to_lite_dialogStrategyAbuse;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be this type with
        // both ids and the name matching, where two null names count as equal.
        if (this != obj) {
            if (!(obj instanceof GoalsToAbuseDialogAction)) {
                return false;
            }
            GoalsToAbuseDialogAction goalsToAbuseDialogAction = (GoalsToAbuseDialogAction) obj;
            if (!(this.imageResId == goalsToAbuseDialogAction.imageResId && this.stringResId == goalsToAbuseDialogAction.stringResId && Intrinsics.areEqual(this.name, goalsToAbuseDialogAction.name))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a 31-based hash from imageResId and stringResId through TextHelper, then adds the
        // name's hash, or 0 when name is null.
        int hash = Integer.hashCode(this.imageResId) * 31;
        int hashIntScaled = TextHelper.hashIntScaled(this.stringResId, hash, 31);
        String str = this.name;
        return hashIntScaled + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendStringAndClose(TextHelper.newBuilder("LiteActionGoalsFragmentToLiteDialogStrategyAbuse(imageResId=").append(this.imageResId)
                .append(", stringResId=").append(this.stringResId).append(", name="), this.name, ")");
    }
}
