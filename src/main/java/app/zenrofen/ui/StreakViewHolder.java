/*
 * View holder for one streak row. Its constructor inflates the row layout named by the companion,
 * wires the complete button to the click callback and collects the three sticker views in slot
 * order. The discount flag and prices are fixed fields that StreakAdapter reads while binding.
 */
package app.zenrofen.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.common.AppExtensionsKt;
import app.common.Constants;
import app.common.adapter.ContainerViewHolder;
import app.common.adapter.Consumer;
import app.common.adapter.Countable;
import app.gold.GoldBarMapper;

import com.quaralio.R;
import com.quaralio.consumer.ui.treasure_chest.Streak;
import com.quaralio.consumer.ui.view.StickerImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class StreakViewHolder extends ContainerViewHolder implements Consumer<Streak> {
    public static final Companion companion = new Companion(null);
    /**
     * Final false, so StreakAdapter takes its no-discount path and removes the old price from the
     * completion text.
     */
    public final Boolean doShowDiscount = Boolean.FALSE;
    /**
     * Percentage formatted into the discount badge text.
     */
    public final int discountPercent = 20;
    /**
     * Price passed into the completion text when the discount flag is true.
     */
    public final int discountedPrice = 300;
    public final GoldBarMapper goldBricksImageProvider;
    /**
     * Formatted as the struck-through old price, or removed from the text when no discount is
     * shown.
     */
    public final int oldPrice = 400;
    public final ArrayList<StickerImageView> stickerViews;

    /**
     * Countable whose getCount returns the row layout id rather than a count; it is the layout
     * source passed to inflateView.
     */
    public static final class Companion implements Countable {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public int getCount() {
            Companion companion = StreakViewHolder.companion;
            return R.layout.item_pile_on_sticker_streak;
        }
    }

    public StreakViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onCompleteStreakClicked, GoldBarMapper goldBricksImageProvider) {
        // The layout is inflated inside the super call, which Java requires to come first, so
        // inflation runs before the null checks below.
        super(AppExtensionsKt.inflateView(companion, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onCompleteStreakClicked, "onCompleteStreakClicked");
        Intrinsics.checkNotNullParameter(goldBricksImageProvider, "goldBricksImageProvider");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.goldBricksImageProvider = goldBricksImageProvider;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Button button = (Button) view.findViewById(R.id.btnComplete);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnComplete");
        // Clicks on btnComplete are routed to onCompleteStreakClicked through onItemClick.
        AppExtensionsKt.onItemClick(this, button, onCompleteStreakClicked);
        // Slot order matters: StreakAdapter marks slots active by index, so sticker1, swapArrows
        // and sticker3 map to indices 0, 1 and 2.
        StickerImageView[] stickerImageViewArr = new StickerImageView[3];
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        stickerImageViewArr[0] = (StickerImageView) view2.findViewById(R.id.sticker1);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        stickerImageViewArr[1] = (StickerImageView) view3.findViewById(R.id.swapArrows);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        stickerImageViewArr[2] = (StickerImageView) view4.findViewById(R.id.sticker3);
        this.stickerViews = CollectionsKt.arrayListOf(stickerImageViewArr);
        int discountMode = Constants.DEFAULT_VALUE;
    }
}
