/*
 * List row that wraps a nested list of items, which the span lookup gives a span size of 2.
 * Equality, hashCode and toString depend only on that list. withData builds a new instance instead
 * of changing this one, so the item can serve as an immutable list entry.
 */
package app.nomination.create.habits;

import app.list.delegates.ListItem;
import app.database.util.TextHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IndividualHabitsItem implements ListItem {

    public final List<ListItem> data;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj instanceof IndividualHabitsItem) {
                IndividualHabitsItem local = (IndividualHabitsItem) obj;
                return Intrinsics.areEqual(data, local.data);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ListItem> list = data;
        // The constructor rejects a null list, so in practice the hash is the list's own hash.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder local = TextHelper.newBuilderWithString("IndividualHabitsItem(data=");
        local.append(data);
        local.append(")");
        return local.toString();
    }

    public IndividualHabitsItem(List<? extends ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The wildcard list is cast to List<ListItem> and the caller's list object itself is
        // stored, so later changes to it also change this item's equality and hash.
        this.data = (List<ListItem>) list;
    }

    /**
     * Returns a new item holding only the given list; the current data is ignored and this
     * instance is unchanged.
     */
    public final IndividualHabitsItem withData(List<? extends ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return new IndividualHabitsItem(list);
    }
}
