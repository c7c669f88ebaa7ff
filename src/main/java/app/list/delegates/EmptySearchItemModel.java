/*
 * Value object for the list row shown when a search finds nothing. It keeps the row id and the
 * query text, and bases equals, hashCode and toString on both.
 */
package app.list.delegates;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an empty search result for a search query.
 */
public final class EmptySearchItemModel implements ListItem {
    public final long itemId;
    public final String searchQuery;

    public EmptySearchItemModel(long itemId, String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.itemId = itemId;
        this.searchQuery = searchQuery;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.itemId);
        String searchQuery = this.searchQuery;
        // For id 2 and query "a" (hash 97) this gives 2*31+97 = 159, so models that are equal also
        // hash equally.
        return (result * 31) + (searchQuery != null ? searchQuery.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = TextHelper.newBuilderWithString("EmptySearchItemModel(id=");
        sb.append(this.itemId);
        sb.append(", searchQuery=");
        return TextHelper.appendTwoStrings(sb, this.searchQuery, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another instance with the same id and query; areEqual treats two nulls
            // as equal.
            if (!(obj instanceof EmptySearchItemModel) || this.itemId != ((EmptySearchItemModel) obj).itemId || !Intrinsics.areEqual(this.searchQuery, ((EmptySearchItemModel) obj).searchQuery)) {
                return false;
            }
        }
        return true;
    }

}
