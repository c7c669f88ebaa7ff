/*
 * Navigation action from the goals screen to the educate-strategy dialog with two long values,
 * nextFulfillAt and boundlessCooldown, packed into a Bundle under those same names. Equality and
 * hash are built from both fields.
 */
package app.goals.dialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.database.util.TextHelper;

import com.quaralio.R;

public final class GoalsToEducateDialogAction implements NavDirections {

    public final long nextFulfillAt;

    public final long boundlessCooldown;

    public GoalsToEducateDialogAction(long nextFulfillAt, long boundlessCooldown) {
        this.nextFulfillAt = nextFulfillAt;
        this.boundlessCooldown = boundlessCooldown;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("nextFulfillAt", this.nextFulfillAt);
        bundle.putLong("boundlessCooldown", this.boundlessCooldown);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.lite_action_goalsFragment_to_lite_dialogStrategyEducate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GoalsToEducateDialogAction)) {
                return false;
            }
            GoalsToEducateDialogAction goalsToEducateDialogAction = (GoalsToEducateDialogAction) obj;
            // Both longs must match exactly; no tolerance is applied.
            if (!(this.nextFulfillAt == goalsToEducateDialogAction.nextFulfillAt && this.boundlessCooldown == goalsToEducateDialogAction.boundlessCooldown)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: nextFulfillAt 1 and boundlessCooldown 2 give 1 * 31 + 2 = 33, while swapping
        // them gives 2 * 31 + 1 = 63, so field order affects the hash.
        int hash = Long.hashCode(this.nextFulfillAt) * 31;
        return Long.hashCode(this.boundlessCooldown) + hash;
    }

    @Override
    public String toString() {
        return TextHelper.appendLongAndClose(TextHelper.newBuilder("LiteActionGoalsFragmentToLiteDialogStrategyEducate(nextFulfillAt=").append(this.nextFulfillAt)
                .append(", boundlessCooldown="), this.boundlessCooldown, ")");
    }
}
