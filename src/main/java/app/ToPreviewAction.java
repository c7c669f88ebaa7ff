/*
 * Navigation directions to the preview screen that carry one boolean, isReaction. The bundle,
 * equality, hash and text form all depend only on that flag.
 */
package app;

import android.os.Bundle;

import com.quaralio.R;

import androidx.navigation.NavDirections;

public final class ToPreviewAction implements NavDirections
{
    public final boolean isReaction;

    public ToPreviewAction(boolean isReaction) {
        this.isReaction = isReaction;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Sent under the key "isReaction" in a new Bundle built on every call.
        result.putBoolean("isReaction", this.isReaction);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.actionToPreviewFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ToPreviewAction) || this.isReaction != ((ToPreviewAction)other).isReaction) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // true hashes to 1 and false to 0, and the check below keeps that result, so equal flags
        // give equal hashes.
        int value = this.isReaction ? 1 : 0;
        int result = value;
        if (value != 0) {
            result = 1;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionToPreviewFragment(isReaction=");
        builder.append(this.isReaction);
        builder.append(')');
        return builder.toString();
    }
}
