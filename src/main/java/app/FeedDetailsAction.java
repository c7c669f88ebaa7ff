/*
 * Navigation directions to the feed details screen that carry one feed id. The controller reads
 * the action id and the argument bundle, and equals, hashCode and toString depend only on that id.
 */
package app;

import android.os.Bundle;

import com.quaralio.R;

import androidx.navigation.NavDirections;

public final class FeedDetailsAction implements NavDirections
{
    public final long feedId;

    public FeedDetailsAction(long feedId) {
        this.feedId = feedId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The id is sent under the key "id" in a new Bundle built on every call.
        result.putLong("id", this.feedId);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.lite_action_global_feeddetailsbootstrapperfragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FeedDetailsAction) || this.feedId != ((FeedDetailsAction)other).feedId) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so feedId 5 hashes to 5.
        return Long.hashCode(this.feedId);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LiteActionGlobalFeeddetailsbootstrapperfragment(id=");
        builder.append(this.feedId);
        builder.append(')');
        return builder.toString();
    }
}
