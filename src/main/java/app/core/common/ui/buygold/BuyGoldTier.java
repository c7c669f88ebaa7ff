/*
 * Immutable purchasable gold tier holding an amount, a price and a most-popular flag, identified
 * by an Integer id.
 */
package app.core.common.ui.buygold;

import org.jetbrains.annotations.Nullable;

public final class BuyGoldTier extends BuyGoldItem {
    public final int id;
    public final boolean mostPopular;
    public final float price;
    public final int goldAmount;

    public BuyGoldTier(int id, int goldAmount, float price, boolean mostPopular) {
        super(null);
        this.id = id;
        this.goldAmount = goldAmount;
        this.price = price;
        this.mostPopular = mostPopular;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.id);
    }

    /**
     * Equality looks only at id, so two tiers with id 3 but different prices or amounts are equal.
     */
    public boolean equals(@Nullable Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyGoldTier)) {
            return false;
        }
        if (getId().intValue() != ((BuyGoldTier) obj).getId().intValue()) {
            result = false;
        }
        return result;
    }

    /**
     * Hashes the id alone so that equal tiers share a hash, as equals requires.
     */
    public int hashCode() {
        return Integer.valueOf(getId().intValue()).hashCode();
    }
}
