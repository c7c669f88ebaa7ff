/*
 * Immutable value describing a nomination to send: a message, whether it is guaranteed, a prize
 * value, the set of mention suggestions and an optional recorded video draft. equals, hashCode and
 * toString each cover all five fields in the same order. The five-argument constructor is the only
 * one that assigns fields. The other two delegate to it: the mask constructor picks defaults per
 * bit, and the no-argument constructor routes through the mask constructor with every bit set.
 */
package app.nomination;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;

import app.data.dto.RecordVideoDraft;
import app.database.util.TextHelper;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class NominateAction {

    public NominateAction() {
        // Mask 31 is 1+2+4+8+16, so every bit is set and each argument is replaced: message "",
        // isGuaranteed false, prizeValue 0, an empty set of mentions and a null draft. The null
        // and zero values passed here are never read.
        this(null, false, 0, null, null, 31);
    }

    public final String message;
    public final boolean isGuaranteed;
    public final int prizeValue;
    public final Set<MentionSuggest> mentionsSuggests;
    public final RecordVideoDraft recordDraft;

    public NominateAction(String message,
            boolean isGuaranteed,
            int prizeValue,
            Set<MentionSuggest> list,
            RecordVideoDraft recordVideoDraft) {
        // message and the mention set must be non-null, and these checks throw before any field is
        // set; recordVideoDraft is not checked and may be null.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(list, "mentionsSuggests");
        this.message = message;
        this.isGuaranteed = isGuaranteed;
        this.prizeValue = prizeValue;
        this.mentionsSuggests = list;
        this.recordDraft = recordVideoDraft;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj instanceof NominateAction) {
                NominateAction local = (NominateAction) obj;
                // Intrinsics.areEqual compares with equals but treats two nulls as equal, so a
                // null draft on both sides still matches.
                return Intrinsics.areEqual(message, local.message)
                        && isGuaranteed == local.isGuaranteed
                        && prizeValue == local.prizeValue
                        && Intrinsics.areEqual(mentionsSuggests, local.mentionsSuggests)
                        && Intrinsics.areEqual(recordDraft, local.recordDraft);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int hashCode;
        if (message != null) {
            hashCode = message.hashCode();
        }
        else {
            hashCode = 0;
        }
        int isGuaranteed = this.isGuaranteed ? 1 : 0;
        if (isGuaranteed != 0) {
            isGuaranteed = 1;
        }
        // Running hash for the first two fields, shifted by 31 to make room for the next one; for
        // example a message hashing to 5 with isGuaranteed true gives (5*31+1)*31 = 4836.
        int i2 = (hashCode * 31 + isGuaranteed) * 31;
        // The prize value is mixed in through TextHelper.combineHash, so the running hash and the
        // field order must stay in step with equals.
        i2 = TextHelper.combineHash(prizeValue, i2, 31);
        Set<MentionSuggest> mentionsSuggests = this.mentionsSuggests;
        int mentionsHashCode;
        if (mentionsSuggests != null) {
            mentionsHashCode = mentionsSuggests.hashCode();
        }
        else {
            mentionsHashCode = 0;
        }
        // The mention set's hash is added, then the total is multiplied by 31 so the draft's hash,
        // added last, lands in its own slot.
        i2 = (i2 + mentionsHashCode) * 31;
        RecordVideoDraft recordDraft = this.recordDraft;
        int recordHashCode;
        if (recordDraft != null) {
            recordHashCode = recordDraft.hashCode();
        }
        else {
            recordHashCode = 0;
        }
        // A null draft contributes 0, matching equals treating two null drafts as equal.
        return i2 + recordHashCode;
    }

    @Override
    public String toString() {
        StringBuilder local = TextHelper.newBuilderWithString("NominateAction(message=");
        local.append(message);
        local.append(", isGuaranteed=");
        local.append(isGuaranteed);
        local.append(", prizeValue=");
        local.append(prizeValue);
        local.append(", mentionsSuggests=");
        local.append(mentionsSuggests);
        local.append(", recordDraft=");
        local.append(recordDraft);
        local.append(")");
        return local.toString();
    }

    // Each bit set in mask replaces the matching argument with its default value
    public NominateAction(java.lang.String message, boolean isGuaranteed, int prizeValue, Set mentionsSuggests, RecordVideoDraft recordVideoDraft, int mask) {
        // Bit 1 blanks the message, 2 clears isGuaranteed, 4 zeroes prizeValue, 8 swaps in
        // Kotlin's EmptySet and 16 drops the draft; for example mask 5 keeps only isGuaranteed,
        // the mentions and the draft from the arguments.
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? false : isGuaranteed, (mask & 4) != 0 ? 0 : prizeValue, (mask & 8) != 0 ? EmptySet.INSTANCE : mentionsSuggests, (mask & 16) != 0 ? null : recordVideoDraft);
        boolean bit10 = (mask & 16) != 0;
    }
}
