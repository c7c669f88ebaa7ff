/*
 * Value pair of a prize group and a search query, both rejected by the constructor when null.
 * equals compares the two strings, hashCode mixes them, and toString prints them as
 * QueryPrize(group=..., query=...).
 */
package app.video.surprise.send;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class QueryPrize {
    public final String group;
    public final String query;

    public QueryPrize(String group, String query) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(query, "query");
        this.group = group;
        this.query = query;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal at once; otherwise both group and query must match.
        if (this != other) {
            if (other instanceof QueryPrize) {
                QueryPrize queryPrize = (QueryPrize) other;
                if (!Intrinsics.areEqual(this.group, queryPrize.group) || !Intrinsics.areEqual(this.query, queryPrize.query)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String group = this.group;
        int i = 0;
        // Combines as group hash times 31 plus query hash; for example group "a" (97) and query
        // "b" (98) give 97*31+98 = 3105, and swapping them gives a different value.
        int hashCode = (group != null ? group.hashCode() : 0) * 31;
        String query = this.query;
        if (query != null) {
            i = query.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder newBuilderWithString = TextHelper.newBuilderWithString("QueryPrize(group=");
        newBuilderWithString.append(this.group);
        newBuilderWithString.append(", query=");
        return TextHelper.appendTwoStrings(newBuilderWithString, this.query, ")");
    }
}
