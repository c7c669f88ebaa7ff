package app.draft;

import java.util.Date;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final, and equals, hashCode and toString each cover all seven of them. Any new
 * field must be added to all three and to the mask constructor.
 */
public final class Draft {
    public final String id;
    public final int userId;
    public final boolean isForward;
    public final boolean isReaction;
    public final boolean showInDraft;
    public final Date updatedAt;
    public final boolean isInProcessing;

    public Draft(String id, int userId, boolean isForward, boolean isReaction, boolean showInDraft, Date updatedAt, boolean isInProcessing) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.userId = userId;
        this.isForward = isForward;
        this.isReaction = isReaction;
        this.showInDraft = showInDraft;
        this.updatedAt = updatedAt;
        this.isInProcessing = isInProcessing;
    }

    // Each set mask bit replaces its argument with the default; updatedAt is only filled in (with the current time) when its bit is set
    public Draft(String id, int userId, boolean isForward, boolean isReaction, boolean showInDraft, Date updatedAt, boolean isInProcessing, int mask) {
        // id and userId have no mask bit and always pass through as given. Bits 4 to 64 cover the
        // other fields in declaration order; for example, mask 12 (4 | 8) sets isForward and
        // isReaction to false.
        this(id, userId, (mask & 4) != 0 ? false : isForward, (mask & 8) != 0 ? false : isReaction, (mask & 16) != 0 ? false : showInDraft, (mask & 32) != 0 ? new Date() : null, (mask & 64) != 0 ? false : isInProcessing);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Draft) {
                Draft draft = (Draft)obj;
                // Date equality compares the millisecond value, so two drafts saved at different
                // instants never compare equal.
                if (Intrinsics.areEqual(this.id, draft.id) && this.userId == draft.userId && this.isForward == draft.isForward && this.isReaction == draft.isReaction && this.showInDraft == draft.showInDraft && Intrinsics.areEqual(this.updatedAt, draft.updatedAt) && this.isInProcessing == draft.isInProcessing) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Each step adds one field and multiplies by 31, in the same field order as equals. Keep
        // both methods in step when fields change.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        hash = TextHelper.addIntHash(this.userId, hash, 31);
        hash = (hash + (this.isForward ? 1 : 0)) * 31;
        hash = (hash + (this.isReaction ? 1 : 0)) * 31;
        hash = (hash + (this.showInDraft ? 1 : 0)) * 31;
        Date updatedAt = this.updatedAt;
        hash = (hash + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31;
        // The last field is added without a multiply, so two drafts that differ only in
        // isInProcessing have hashes exactly 1 apart.
        return hash + (this.isInProcessing ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.builderOf("Draft(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", isForward=");
        builder.append(this.isForward);
        builder.append(", isReaction=");
        builder.append(this.isReaction);
        builder.append(", showInDraft=");
        builder.append(this.showInDraft);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", isInProcessing=");
        return TextHelper.closeWithBoolean(builder, this.isInProcessing, ")");
    }
}
