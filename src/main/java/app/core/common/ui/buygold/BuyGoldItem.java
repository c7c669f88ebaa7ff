/*
 * Common base for rows in the buy-gold list; each row exposes an Integer id through Identifiable.
 */
package app.core.common.ui.buygold;

import app.common.adapter.Identifiable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BuyGoldItem implements Identifiable<Integer> {
    public BuyGoldItem(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public BuyGoldItem() {
    }
}
