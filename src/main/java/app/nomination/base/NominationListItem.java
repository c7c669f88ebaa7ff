/*
 * Abstract base for nomination list rows, identifiable by a Long and usable as list items, built
 * only through the marker constructor.
 */
package app.nomination.base;

import app.dialog.confirm.IdentifiableItem;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NominationListItem implements IdentifiableItem<Long>, ListItem {
    private NominationListItem() {
    }

    public NominationListItem(DefaultConstructorMarker marker) {
        this();
    }
}
