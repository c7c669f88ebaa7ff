/*
 * Holds one mention entry as an immutable value with an integer id, full name, username, avatar
 * URL and initials. Equality and hashing cover all five fields and accept null strings, so two
 * instances built from the same data are interchangeable.
 */
package app.hashtag;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Mention.
 */
public final class Mention2 extends MentionBase {
    public final int id;
    public final String fullName;
    public final String username;
    public final String avatarUrl;
    public final String initials;

    @Override
    public Integer getId() {
        return id;
    }

    public Mention2(final int id, final String fullName, final String username, final String avatarUrl, final String initials) {
        // Passing null selects the MentionBase constructor that only delegates to its no-argument
        // form.
        super(null);
        TextHelper.requireEqualPairs(fullName, "fullName", username, "username", initials, "initials");
        this.id = id;
        this.fullName = fullName;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.initials = initials;
    }


    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWithString("Mention(id=").append(getId()).append(", fullName=")
                .append(fullName).append(", username=").append(username).append(", avatarUrl=").append(avatarUrl)
                .append(", initials="), initials, ")");
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with the usual multiplier 31, counting null
        // strings as 0. For example, id 1 with every string null gives 1 * 31^4 = 923521.
        return ((((((Integer.hashCode(getId()) * 31) + (fullName != null ? fullName.hashCode() : 0)) * 31)
                + (username != null ? username.hashCode() : 0)) * 31) + (avatarUrl != null ? avatarUrl.hashCode() : 0))
                * 31 + (initials != null ? initials.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Mention2)) {
                return false;
            } else {
                final Mention2 mention = (Mention2) obj;
                // Any difference in id, fullName, username, avatarUrl or initials makes the result
                // false. getId() is unboxed here, so ids compare by value rather than by Integer
                // identity.
                if (!(getId().intValue() == mention.getId().intValue() && Intrinsics.areEqual(fullName, mention.fullName) && Intrinsics.areEqual(username, mention.username)
                        && Intrinsics.areEqual(avatarUrl, mention.avatarUrl)) || !Intrinsics.areEqual(initials, mention.initials)) {
                    return false;
                }
            }
        }


        return true;
    }
}
