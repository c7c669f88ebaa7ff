/*
 * Immutable parameter value carrying one feed event id, with equality, hashing and text form all
 * based on that id.
 */
package share.feedurl;

import app.database.util.TextHelper;

public final class GetFeedEventShareUrlParams {

    public final long feedEventId;

    public GetFeedEventShareUrlParams(long eventId) {
        this.feedEventId = eventId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetFeedEventShareUrlParams) && this.feedEventId == ((GetFeedEventShareUrlParams) other).feedEventId;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so an id of 5 hashes to 5.
        return Long.hashCode(this.feedEventId);
    }

    public String toString() {
        return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("GetFeedEventShareUrlParams(feedEventId="), this.feedEventId, ")");
    }
}
