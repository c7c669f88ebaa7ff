/*
 * Keeps a non-null team repository in a public field under the NominationMarker type and adds no
 * methods of its own.
 */
package app.nomination.usecase;

import app.remote.TeamRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NominationDataSourceHolder implements NominationMarker {
    public final TeamRepository dataSource;

    public NominationDataSourceHolder(TeamRepository dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }
}
