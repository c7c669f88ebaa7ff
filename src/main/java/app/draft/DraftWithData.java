package app.draft;

import java.util.Objects;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles a draft with its video and surprise parts. The constructor stores videoDraft and
 * surpriseDraft without any check, so either may be null, and equals and hashCode allow for that.
 */
public final class DraftWithData {
    public final Draft draft;
    public final RecordVideoDraft videoDraft;
    public final SurpriseDraft surpriseDraft;

    // A set mask bit takes the value from source; otherwise draft and surpriseDraft are null and videoDraft is the given one
    public static DraftWithData copy(DraftWithData source, Draft draft, RecordVideoDraft videoDraft, SurpriseDraft surpriseDraft, int mask) {
        // Bits: 1 is draft, 2 is videoDraft and 4 is surpriseDraft. Mask 7 copies all three from
        // source.
        Draft newDraft = (mask & 1) != 0 ? source.draft : null;
        RecordVideoDraft newVideoDraft = (mask & 2) != 0 ? source.videoDraft : videoDraft;
        SurpriseDraft newSurpriseDraft = (mask & 4) != 0 ? source.surpriseDraft : null;
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(newDraft, "draft");
        return new DraftWithData(newDraft, newVideoDraft, newSurpriseDraft);
    }

    public DraftWithData(Draft draft, RecordVideoDraft videoDraft, SurpriseDraft surpriseDraft) {
        Intrinsics.checkNotNullParameter(draft, "draft");
        this.draft = draft;
        this.videoDraft = videoDraft;
        this.surpriseDraft = surpriseDraft;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DraftWithData) {
                DraftWithData draftWithData = (DraftWithData)obj;
                if (Intrinsics.areEqual(this.draft, draftWithData.draft) && Intrinsics.areEqual(this.videoDraft, draftWithData.videoDraft) && Intrinsics.areEqual(this.surpriseDraft, draftWithData.surpriseDraft)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Draft draft = this.draft;
        // Order matters here: draft is weighted by 961 (31 squared), videoDraft by 31 and
        // surpriseDraft by 1, and a null part counts as 0. Swapping two parts therefore usually
        // changes the hash.
        int hash = (draft != null ? draft.hashCode() : 0) * 31;
        RecordVideoDraft videoDraft = this.videoDraft;
        hash = (hash + (videoDraft != null ? videoDraft.hashCode() : 0)) * 31;
        SurpriseDraft surpriseDraft = this.surpriseDraft;
        return hash + (surpriseDraft != null ? surpriseDraft.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.builderOf("DraftWithData(draft=");
        builder.append(this.draft);
        builder.append(", videoDraft=");
        builder.append(this.videoDraft);
        builder.append(", surpriseDraft=");
        builder.append(this.surpriseDraft);
        builder.append(")");
        return builder.toString();
    }
}
