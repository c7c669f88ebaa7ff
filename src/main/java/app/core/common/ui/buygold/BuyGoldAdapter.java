/*
 * Feeds a RecyclerView with buy-gold rows: a gold balance header and purchasable tiers. Each
 * item's class picks a view type equal to its layout resource id. onCreateViewHolder maps that id
 * back to the matching holder, and onBindViewHolder fills the holder from the item at the same
 * position. The image mapper and click callback given to the constructor are only passed on to
 * tier holders. Items other than GoldBalanceItem or BuyGoldTier, and unknown view types, throw.
 */
package app.core.common.ui.buygold;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.buy_gold.BuyGoldTierViewHolder;
import com.quaralio.consumer.ui.view.ShiningButton;
import com.quaralio.consumer.ui.view.gold_balance.GoldBalanceView;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.gold.GoldBarMapper;
import app.media.ViewExtensionsKt;
import app.database.util.TextHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuyGoldAdapter extends BaseListAdapter {

    public final GoldBarMapper imageProvider;
    /**
     * Forwarded to tier holders when they are created; the adapter never calls it itself.
     */
    public final Function1<Integer, Unit> onItemClicked;

    public BuyGoldAdapter(@NotNull GoldBarMapper goldBricksImageProvider, @NotNull Function1<? super Integer, Unit> onItemClicked) {
        // getItem, which every method below uses, comes from the list base class that receives
        // this callback.
        super(new IdItemCallback());
        this.imageProvider = goldBricksImageProvider;
        this.onItemClicked = (Function1<Integer, Unit>) onItemClicked;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Layout ids double as view types, so the value returned here is what onCreateViewHolder
        // compares against.
        BuyGoldItem item = (BuyGoldItem) getItem(position);
        if (item instanceof GoldBalanceItem) {
            BuyGoldHeaderViewHolder.HeaderLayoutProvider headerLayoutProvider = BuyGoldHeaderViewHolder.headerLayout;
            viewType = R.layout.item_buy_gold_header;
        } else if (item instanceof BuyGoldTier) {
            BuyGoldTierViewHolder.LayoutProvider layoutProvider = BuyGoldTierViewHolder.layoutProvider;
            viewType = R.layout.item_buy_gold_tier;
        } else {
            // A new BuyGoldItem subclass needs a branch here and in onCreateViewHolder, or it ends
            // up here.
            throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A holder that is neither a header nor a tier is left unbound.
        BuyGoldViewHolder buyGoldViewHolder = (BuyGoldViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(buyGoldViewHolder, "holder");
        if (buyGoldViewHolder instanceof BuyGoldHeaderViewHolder) {
            BuyGoldHeaderViewHolder buyGoldHeaderViewHolder = (BuyGoldHeaderViewHolder) buyGoldViewHolder;
            // This cast holds because getItemViewType chose the header holder for this same
            // position.
            GoldBalanceItem goldBalanceItem = (GoldBalanceItem) getItem(position);
            Intrinsics.checkNotNullParameter(goldBalanceItem, "item");
            ((GoldBalanceView) buyGoldHeaderViewHolder.itemView.findViewById(R.id.viewGoldBalance)).setBalance(goldBalanceItem.balance);
        } else if (buyGoldViewHolder instanceof BuyGoldTierViewHolder) {
            BuyGoldTierViewHolder buyGoldTierViewHolder = (BuyGoldTierViewHolder) buyGoldViewHolder;
            BuyGoldTier buyGoldTier = (BuyGoldTier) getItem(position);
            Intrinsics.checkNotNullParameter(buyGoldTier, "item");
            int goldAmount = buyGoldTier.goldAmount;
            String string = AppExtensionsKt.itemContext(buyGoldTierViewHolder).getString(R.string.gold_number, Integer.valueOf(goldAmount));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….gold_number, goldAmount)");
            TextView amountView = (TextView) buyGoldTierViewHolder.itemView.findViewById(R.id.tvAmount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.tvAmount");
            // The last two arguments are 0 and the digit count of goldAmount, so 500 gives 0 and
            // 3.
            AppExtensionsKt.setTextWithEmphasis(amountView, string, R.color.mine_shaft, R.font.avenir_heavy, 0, String.valueOf(goldAmount).length());
            ((ImageView) buyGoldTierViewHolder.itemView.findViewById(R.id.ivGoldBricks)).setImageResource(buyGoldTierViewHolder.goldBricksImageProvider.getDrawableRes(buyGoldTier.goldAmount));
            ImageView mostPopularView = (ImageView) buyGoldTierViewHolder.itemView.findViewById(R.id.tvMostPopular);
            Intrinsics.checkNotNullExpressionValue(mostPopularView, "itemView.tvMostPopular");
            // The badge's visibility follows this tier's mostPopular flag.
            ViewExtensionsKt.visibility(mostPopularView, buyGoldTier.mostPopular);
            Button button = (ShiningButton) buyGoldTierViewHolder.itemView.findViewById(R.id.btnAction);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.btnAction");
            // The price is boxed as a Float for the buy_gold_tier_price format string.
            button.setText(AppExtensionsKt.itemContext(buyGoldTierViewHolder).getString(R.string.buy_gold_tier_price, Float.valueOf(buyGoldTier.price)));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BuyGoldHeaderViewHolder.HeaderLayoutProvider headerLayoutProvider = BuyGoldHeaderViewHolder.headerLayout;
        if (viewType == R.layout.item_buy_gold_header) {
            return new BuyGoldHeaderViewHolder(viewGroup);
        }
        BuyGoldTierViewHolder.LayoutProvider layoutProvider = BuyGoldTierViewHolder.layoutProvider;
        if (viewType == R.layout.item_buy_gold_tier) {
            // Only tier holders receive the mapper and the click callback.
            return new BuyGoldTierViewHolder(viewGroup, this.imageProvider, this.onItemClicked);
        }
        // Fails fast with the offending view type in the message.
        throw new IllegalArgumentException(TextHelper.concat("unknown viewType: ", viewType));
    }
}
