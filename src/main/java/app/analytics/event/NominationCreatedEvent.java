/*
 * Analytics event Lite_Nomination_Created, describing a new nomination. It carries the candidate
 * ids, team and manager ids, a guaranteed flag, sub-category ids, an attachment URL and a message.
 * parameters() maps all seven constructor values to snake_case keys in declaration order. equals,
 * hashCode and toString follow the value-class pattern over the same seven fields, leaving out the
 * constant eventType.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NominationCreatedEvent extends AnalyticsEvent {

    /**
     * Both id lists are stored as passed, not copied, so later changes by the caller alter what
     * parameters(), equals and hashCode see.
     */
    public final List<Long> candidateIds;
    public final long teamId;
    public final long managerId;
    public final boolean isGuaranteed;
    public final List<Long> subCategoryIds;
    public final String attachmentUrl;
    public final String message;
    public final String eventType;

    public NominationCreatedEvent(List<Long> candidateIds, long teamId, long managerId, boolean isGuaranteed,
                                  List<Long> subCategoryIds, String attachmentUrl, String message) {
        // The four reference arguments are checked in turn, and the first null throws before any
        // field is set. An empty list or empty string passes.
        Intrinsics.checkNotNullParameter(candidateIds, "candidateIds");
        Intrinsics.checkNotNullParameter(subCategoryIds, "subCategoryIds");
        Intrinsics.checkNotNullParameter(attachmentUrl, "attachmentUrl");
        Intrinsics.checkNotNullParameter(message, "message");
        this.candidateIds = candidateIds;
        this.teamId = teamId;
        this.managerId = managerId;
        this.isGuaranteed = isGuaranteed;
        this.subCategoryIds = subCategoryIds;
        this.attachmentUrl = attachmentUrl;
        this.message = message;
        this.eventType = "Lite_Nomination_Created";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        // LinkedHashMap keeps the seven keys in this order when AnalyticsLogger copies them into
        // the Bundle.
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // The id lists go into the map as List objects, not flattened. isGuaranteed is boxed to
        // Boolean and the ids to Long.
        itemsMap.put("candidate_ids", this.candidateIds);
        itemsMap.put("team_id", this.teamId);
        itemsMap.put("manager_id", this.managerId);
        itemsMap.put("is_guaranteed", this.isGuaranteed);
        itemsMap.put("sub_category_ids", this.subCategoryIds);
        itemsMap.put("attachment_url", this.attachmentUrl);
        itemsMap.put("message", this.message);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NominationCreatedEvent) {
                NominationCreatedEvent other = (NominationCreatedEvent) obj;
                // Lists are compared with their own equals, element by element in order, through
                // the null-safe Intrinsics.areEqual. The primitives are compared with ==.
                if (Intrinsics.areEqual(this.candidateIds, other.candidateIds)
                        && this.teamId == other.teamId
                        && this.managerId == other.managerId
                        && this.isGuaranteed == other.isGuaranteed
                        && Intrinsics.areEqual(this.subCategoryIds, other.subCategoryIds)
                        && Intrinsics.areEqual(this.attachmentUrl, other.attachmentUrl)
                        && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and isGuaranteed contributes
        // 1 or 0.
        List<Long> candidateIds = this.candidateIds;
        int i = (candidateIds != null ? candidateIds.hashCode() : 0) * 31;
        i = (i + Long.hashCode(this.teamId)) * 31;
        int i2 = (i + Long.hashCode(this.managerId)) * 31;
        // For example, a running total of 10 with isGuaranteed true gives (10+1)*31 = 341 before
        // the sub-category hash is added.
        i2 = (i2 + (this.isGuaranteed ? 1 : 0)) * 31;
        List<Long> subCategoryIds = this.subCategoryIds;
        i2 = (i2 + (subCategoryIds != null ? subCategoryIds.hashCode() : 0)) * 31;
        String attachmentUrl = this.attachmentUrl;
        i2 = (i2 + (attachmentUrl != null ? attachmentUrl.hashCode() : 0)) * 31;
        String message = this.message;
        return i2 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form NominationCreatedEvent(candidateIds=[1, 2], teamId=..., ...).
        // The lists are printed with their own toString.
        sb.append("NominationCreatedEvent(candidateIds=").append(this.candidateIds).append(", teamId=").append(this.teamId).append(", managerId=").append(this.managerId).append(", isGuaranteed=").append(this.isGuaranteed).append(", subCategoryIds=").append(this.subCategoryIds).append(", attachmentUrl=").append(this.attachmentUrl).append(", message=").append(this.message).append(")");
        return sb.toString();
    }
}
