/*
 * Holds a single follow flag and compares and hashes by that flag alone, so two payloads with the
 * same state are equal.
 */
package app.followers;

import app.database.util.TextHelper;

public final class FollowersPayload {

    public final boolean isFollowed;

    public FollowersPayload(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FollowersPayload) {
                FollowersPayload payload = (FollowersPayload) other;
                if (this.isFollowed == payload.isFollowed) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Only two hash values exist, 1 for followed and 0 otherwise, which matches equals because
        // it checks just this field.
        return this.isFollowed ? 1 : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = TextHelper
                .newBuilderWithString("FollowersPayload(isFollowed=");
        return TextHelper.appendBooleanAndString(stringBuilder, this.isFollowed, ")");
    }

}
