/*
 * Immutable value pairing a feed instance id with a comment count, compared field by field.
 */
package d.a.b.a.a.comments;

import app.database.util.TextHelper;

public final class CommentsCounter {
    public final int counter;
    public final int feedInstanceId;

    /**
     * Arguments come in the order id then count, the reverse of the field declarations.
     */
    public CommentsCounter(int feedInstanceId, int counter) {
        this.feedInstanceId = feedInstanceId;
        this.counter = counter;
    }

    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof CommentsCounter) {
                CommentsCounter commentsCounter = (CommentsCounter) that;
                if (this.feedInstanceId == commentsCounter.feedInstanceId && this.counter == commentsCounter.counter) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    public int hashCode() {
        // Integer.hashCode returns the value itself, so id 2 with counter 5 hashes to 2*31+5 = 67.
        return (Integer.hashCode(this.feedInstanceId) * 31) + Integer.hashCode(this.counter);
    }

    public String toString() {
        // For that example the text is CommentsCounter(feedInstanceId=2, counter=5).
        return TextHelper.appendIntAndString(TextHelper.newBuilderWithString("CommentsCounter(feedInstanceId=").append(this.feedInstanceId).append(", counter="), this.counter, ")");
    }
}
