/*
 * Fixed ExploreTypeProvider that always returns the ExploreType given to its constructor. The
 * constructor rejects null, so the getter never returns null.
 */
package app.feed.mapping;

import com.quaralio.consumer.ui.explore.ExploreType;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreTypeHolder implements ExploreTypeProvider {
    public final ExploreType exploreType;

    @Override
    public ExploreType getExploreType() {
        return this.exploreType;
    }

    public ExploreTypeHolder(ExploreType exploreType) {
        super();
        Intrinsics.checkNotNullParameter(exploreType, "exploreType");
        this.exploreType = exploreType;
    }
}
