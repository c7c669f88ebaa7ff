/*
 * Carries one timeline entry for a list, exposed as a ListItem: its id, text, parent type, rating
 * fields, hashtags, author name and creation time. Only parentType is checked for null on
 * construction; every other reference field may be absent. equals and hashCode cover all twelve
 * fields, so two entries with the same id but a different message, hashtag list or timestamp count
 * as different items.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.ParentType;
import com.quaralio.lite_android.io.enums.SuccessType;
import com.quaralio.lite_android.io.model.feed.Hashtag;

import java.util.List;

import app.list.delegates.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class Timeline implements ListItem {
    public final long createdAt;
    public final long id;
    public final String iconUrl;
    /**
     * The list reference is stored exactly as passed in, so if that list is later modified, the
     * results of equals and hashCode change with it.
     */
    public final List<Hashtag> hashtags;
    public final String message;
    public final ParentType parentType;
    public final String rating;
    public final SuccessType successType;
    public final String title;
    public final String fullName;
    public final String ratingIcon;
    public final String stringifiedRating;

    /**
     * Arguments are positional and several neighbouring ones are Strings, so swapping two of them
     * still compiles; checkNotNullParameter throws only for a null parentType.
     */
    public Timeline(long id, String iconUrl, String message, ParentType parentType, String rating, List<Hashtag> hashtags, String title, long createdAt, SuccessType successType, String stringifiedRating, String ratingIcon, String fullName) {
        Intrinsics.checkNotNullParameter(parentType, "parentType");
        this.id = id;
        this.iconUrl = iconUrl;
        this.message = message;
        this.parentType = parentType;
        this.rating = rating;
        this.hashtags = hashtags;
        this.title = title;
        this.createdAt = createdAt;
        this.successType = successType;
        this.stringifiedRating = stringifiedRating;
        this.ratingIcon = ratingIcon;
        this.fullName = fullName;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Timeline(id=").append(this.id).append(", iconUrl=").append(this.iconUrl).append(", message=").append(this.message).append(", parentType=").append(this.parentType).append(", rating=").append(this.rating).append(", hashtags=").append(this.hashtags).append(", title=").append(this.title).append(", createdAt=").append(this.createdAt).append(", successType=").append(this.successType).append(", stringifiedRating=").append(this.stringifiedRating).append(", ratingIcon=").append(this.ratingIcon).append(", fullName=");
        builder.append(this.fullName);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Uses the same multiply-by-31 fold as the other models, in constructor order; id and
     * createdAt go through Long.hashCode, which XORs the upper and lower 32 bits, so for example
     * Long.hashCode(1L << 32) is 1.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        String iconUrl = this.iconUrl;
        int hashCode = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        ParentType parentTypeValue = this.parentType;
        int hashCode3 = (hashCode2 + (parentTypeValue != null ? parentTypeValue.hashCode() : 0)) * 31;
        String rating = this.rating;
        int hashCode4 = (hashCode3 + (rating != null ? rating.hashCode() : 0)) * 31;
        List<Hashtag> list = this.hashtags;
        // List.hashCode depends on element order and on each Hashtag's hashCode, so the same tags
        // in a different order give a different hash.
        int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode6 = (hashCode5 + (title != null ? title.hashCode() : 0)) * 31;
        int hashCode7 = (hashCode6 + Long.hashCode(this.createdAt)) * 31;
        SuccessType successTypeValue = this.successType;
        int hashCode8 = (hashCode7 + (successTypeValue != null ? successTypeValue.hashCode() : 0)) * 31;
        String stringifiedRating = this.stringifiedRating;
        int hashCode9 = (hashCode8 + (stringifiedRating != null ? stringifiedRating.hashCode() : 0)) * 31;
        String ratingIcon = this.ratingIcon;
        int hashCode10 = (hashCode9 + (ratingIcon != null ? ratingIcon.hashCode() : 0)) * 31;
        String fullName = this.fullName;
        return hashCode10 + (fullName != null ? fullName.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline timeline = (Timeline) other;
        // Hashtag lists are compared with List.equals, element by element and in order; an empty
        // list and a null list are not equal.
        if (this.id != timeline.id || !Intrinsics.areEqual(this.iconUrl, timeline.iconUrl) || !Intrinsics.areEqual(this.message, timeline.message) || !Intrinsics.areEqual(this.parentType, timeline.parentType) || !Intrinsics.areEqual(this.rating, timeline.rating) || !Intrinsics.areEqual(this.hashtags, timeline.hashtags) || !Intrinsics.areEqual(this.title, timeline.title) || this.createdAt != timeline.createdAt || !Intrinsics.areEqual(this.successType, timeline.successType) || !Intrinsics.areEqual(this.stringifiedRating, timeline.stringifiedRating) || !Intrinsics.areEqual(this.ratingIcon, timeline.ratingIcon) || !Intrinsics.areEqual(this.fullName, timeline.fullName)) {
            return false;
        }
        return true;
    }
}
