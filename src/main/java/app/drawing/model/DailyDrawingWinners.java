/*
 * Immutable value type pairing a list of top winners with a list of other winners, compared by
 * content rather than identity. The constructor rejects a null for either list, equals compares
 * both lists in order, hashCode folds their hashes together, and toString prints both lists
 * between fixed labels.
 */
package app.drawing.model;

import app.database.util.TextHelper;

import com.quaralio.consumer.ui.melronia.models.Winner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyDrawingWinners {
    public final List<Winner> topWinners;
    public final List<Winner> otherWinners;

    @Override
    public int hashCode() {
        // Combines the hashes as top*31 + other and wraps on overflow; for list hashes 2 and 5 the
        // result is 67. The null checks give 0 for a missing list.
        return (topWinners != null ? topWinners.hashCode() : 0) * 31 + (otherWinners != null ? otherWinners.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("DailyDrawingWinners(topWinners=").append(topWinners).append(", otherWinners="), otherWinners,
                ")");
    }

    public DailyDrawingWinners(List<Winner> topWinners, List<Winner> otherWinners) {
        super();
        Intrinsics.checkNotNullParameter(topWinners, "topWinners");
        Intrinsics.checkNotNullParameter(otherWinners, "otherWinners");
        this.topWinners = topWinners;
        this.otherWinners = otherWinners;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal=false;
        if (this != other) {
            if (!(other instanceof DailyDrawingWinners)) {
                equal=false;
                return equal;
            }

            if (!Intrinsics.areEqual(this.topWinners, ((DailyDrawingWinners)other).topWinners)) {
                equal=false;
                return equal;
            }

            if (!Intrinsics.areEqual(this.otherWinners, ((DailyDrawingWinners)other).otherWinners)) {
                equal=false;
                return equal;
            }
        }

        equal=true;
        return equal;
    }

}
