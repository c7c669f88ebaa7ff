/*
 * Video state for a draft: a required id and cover (null throws), plus saved and edited flags.
 */
package app.video.state;

import kotlin.jvm.internal.Intrinsics;

public final class DraftState extends VideoState {
    public final String cover;
    public final String draftId;
    public final boolean isEdited;
    public final boolean isSaved;

    public DraftState(String draftId, String cover, boolean isSaved, boolean isEdited) {
        super(null);
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        Intrinsics.checkNotNullParameter(cover, "cover");
        this.draftId = draftId;
        this.cover = cover;
        this.isSaved = isSaved;
        this.isEdited = isEdited;
    }
}
