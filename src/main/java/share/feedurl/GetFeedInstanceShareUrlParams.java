/*
 * Immutable parameter value holding one long id, laid out like GetFeedEventShareUrlParams but a
 * separate type.
 */
package share.feedurl;

import app.database.util.TextHelper;

public final class GetFeedInstanceShareUrlParams {

    public final long feedEventId;

    public GetFeedInstanceShareUrlParams(long eventId) {
        this.feedEventId = eventId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The instanceof check means an instance never equals a GetFeedEventShareUrlParams,
            // even when both hold the same id.
            return (other instanceof GetFeedInstanceShareUrlParams) && this.feedEventId == ((GetFeedInstanceShareUrlParams) other).feedEventId;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.feedEventId);
    }

    public String toString() {
        return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("GetFeedInstanceShareUrlParams(feedEventId="), this.feedEventId, ")");
    }
}
