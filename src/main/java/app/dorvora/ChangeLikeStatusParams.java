/*
 * Wraps one WinnerReaction as the argument for a like-status change and gives it value semantics:
 * two instances are equal when their reactions are equal, and the hash code and string form come
 * from that single reaction.
 */
package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeLikeStatusParams {

    @NotNull
    public final WinnerReaction winnerReaction;

    public ChangeLikeStatusParams(
            @NotNull WinnerReaction winnerReaction
    ) {
        super();

        this.winnerReaction = winnerReaction;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeLikeStatusParams)) {
            return false;
        } else {
            WinnerReaction reaction = this.winnerReaction;
            ChangeLikeStatusParams params = (ChangeLikeStatusParams)other;
            // Intrinsics.areEqual compares null-safely, so two instances holding null reactions
            // also count as equal.
            return Intrinsics.areEqual(reaction, params.winnerReaction);
        }
    }

    public int hashCode() {
        // A null reaction hashes to 0, which keeps the hash consistent with equals for that case.
        return this.winnerReaction != null ? this.winnerReaction.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("ChangeLikeStatusParams(winnerReaction=");
        builder.append(this.winnerReaction);
        builder.append(")");
        return builder.toString();
    }
}
