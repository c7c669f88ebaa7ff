/*
 * Wraps a list of ManagerSurpriseBoxItem entries as a single list item, with value equality over
 * that list.
 */
package app.notification.list.model;

import app.list.delegates.ListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalSurpriseBoxesItem implements ListItem {

    public final List<ManagerSurpriseBoxItem> surpriseBoxItems;

    public ApprovalSurpriseBoxesItem(List<ManagerSurpriseBoxItem> surpriseBoxItems) {
        Intrinsics.checkNotNullParameter(surpriseBoxItems, "surpriseBoxItems");
        // The list is kept by reference, not copied.
        this.surpriseBoxItems = surpriseBoxItems;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // List equality is element by element and in order, so the same items in a different
            // order do not match.
            if ((obj instanceof ApprovalSurpriseBoxesItem) && Intrinsics.areEqual(this.surpriseBoxItems, ((ApprovalSurpriseBoxesItem) obj).surpriseBoxItems)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List<ManagerSurpriseBoxItem> surpriseBoxItems = this.surpriseBoxItems;
        // The constructor rejects null, so the result is always the list's own hash, which matches
        // equals.
        if (surpriseBoxItems != null) {
            return surpriseBoxItems.hashCode();
        }
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApprovalSurpriseBoxesItem(");
        sb.append("surpriseBoxItems=");
        sb.append(this.surpriseBoxItems);
        sb.append(")");
        return sb.toString();
    }
}
