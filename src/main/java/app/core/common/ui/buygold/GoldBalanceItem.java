/*
 * Header row carrying a gold balance, with a fixed id.
 */
package app.core.common.ui.buygold;

import org.jetbrains.annotations.Nullable;

public final class GoldBalanceItem extends BuyGoldItem {
    public final int balance;

    public GoldBalanceItem(int balance) {
        super(null);
        this.balance = balance;
    }

    @Override
    public Integer getId() {
        // Every balance item reports -1, so its id stays the same when the balance changes.
        return -1;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hash use the balance, not the id.
        return (obj instanceof GoldBalanceItem) && this.balance == ((GoldBalanceItem) obj).balance;
    }

    public int hashCode() {
        return Integer.valueOf(this.balance).hashCode();
    }
}
