/*
 * Binds streak rows: each row shows the sticker name, a discount badge, a completion line and
 * three sticker slots. The completion line comes from a format string that must contain a "{i}"
 * placeholder. That placeholder becomes an inline gold icon sized from the text, or is deleted
 * when no drawable loads. Prices come from fixed fields on StreakViewHolder, while the gold
 * amount, icon choice and slot activity come from the Streak item. The discount flag decides
 * whether the old price stays in the line grey and struck through, or is removed.
 */
package app.zenrofen.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.gold.GoldBarMapper;

import com.quaralio.R;
import com.quaralio.consumer.ui.treasure_chest.Streak;
import com.quaralio.consumer.ui.view.StickerImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StreakAdapter extends BaseListAdapter<Streak, RecyclerView.ViewHolder> {
    /**
     * Maps a gold amount to the drawable resource for the inline icon; handed to each new holder.
     */
    public final GoldBarMapper goldBricksImageProvider;
    /**
     * Passed to each holder at creation, which wires it to the row's complete button.
     */
    public final Function1<Integer, Unit> onCompleteStreakClicked;

    public StreakAdapter(GoldBarMapper goldBricksImageProvider, Function1<? super Integer, Unit> onCompleteStreakClicked) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(goldBricksImageProvider, "goldBricksImageProvider");
        Intrinsics.checkNotNullParameter(onCompleteStreakClicked, "onCompleteStreakClicked");
        this.goldBricksImageProvider = goldBricksImageProvider;
        this.onCompleteStreakClicked = (Function1<Integer, Unit>) onCompleteStreakClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row gets the same holder type, whatever the view type argument.
        return new StreakViewHolder(parent, this.onCompleteStreakClicked, this.goldBricksImageProvider);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Bitmap bitmap;
        StreakViewHolder streakViewHolder = (StreakViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(streakViewHolder, "holder");
        Streak streak = (Streak) getItem(i);
        Intrinsics.checkNotNullParameter(streak, "data");
        TextView textView = (TextView) streakViewHolder.itemView.findViewById(R.id.tvStickerName);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvStickerName");
        textView.setText(streak.getSticker().getName());
        // Old price, discount percent and discounted price are read from the holder's fields, not
        // from the streak.
        int oldPrice = streakViewHolder.oldPrice;
        int index = 0;
        int discountPercent = streakViewHolder.discountPercent;
        StickerImageView stickerImageView = (StickerImageView) streakViewHolder.itemView.findViewById(R.id.swapArrows);
        Boolean showDiscount = streakViewHolder.doShowDiscount;
        Intrinsics.checkNotNullExpressionValue(showDiscount, "doShowDiscount");
        // The discount badge lives inside the swapArrows sticker view, and its visibility follows
        // doShowDiscount.
        stickerImageView.setDiscountContainerVisibility(showDiscount.booleanValue());
        StickerImageView stickerImageView2 = (StickerImageView) streakViewHolder.itemView.findViewById(R.id.swapArrows);
        TextView discountText = stickerImageView2.getDiscountText();
        discountText.setText(discountText.getContext().getString(R.string.discount_text, Integer.valueOf(discountPercent)));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the badge text is set to 5sp.
        discountText.setTextSize(2, 5f);
        int goldToComplete = streak.getGoldToComplete();
        // The icon drawable is chosen from the gold needed to complete the streak.
        int drawableRes = streakViewHolder.goldBricksImageProvider.getDrawableRes(goldToComplete);
        String oldPriceText = AppExtensionsKt.itemContext(streakViewHolder).getString(R.string.gold_number, Integer.valueOf(oldPrice));
        Intrinsics.checkNotNullExpressionValue(oldPriceText, "context.getString(\n     …       oldPrice\n        )");
        // The format receives the formatted old price and the price to show: discountedPrice when
        // the discount flag is true, else goldToComplete; with the flag false and goldToComplete
        // 150, the second argument is 150.
        String completeText = AppExtensionsKt.itemContext(streakViewHolder).getString(R.string.pile_on_complete_streak_for_gold_with_discount, oldPriceText, Integer.valueOf(streakViewHolder.doShowDiscount.booleanValue() ? streakViewHolder.discountedPrice : goldToComplete));
        Intrinsics.checkNotNullExpressionValue(completeText, "context.getString(\n     … goldToComplete\n        )");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(completeText);
        // "{i}" marks where the gold icon goes
        int iconIndex = StringsKt.indexOf(completeText, "{i}", 0, false);
        // The label's text size in pixels drives the icon size, so the icon scales with the text.
        TextView textView2 = (TextView) streakViewHolder.itemView.findViewById(R.id.tvCompleteFor);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvCompleteFor");
        float textSize = textView2.getTextSize();
        Drawable drawable = AppCompatResources.getDrawable(AppExtensionsKt.itemContext(streakViewHolder), drawableRes);
        if (drawable != null) {
            // The bitmap is a square 1.7 times the text size; 40px text gives a 68px by 68px icon.
            int size = (int) (textSize * 1.7f);
            // ARGB_8888 keeps the drawable's transparency.
            Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
            bitmap = createBitmap;
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            // Without an icon the three placeholder characters are deleted so no literal "{i}" is
            // shown; the index is searched in the builder itself.
            spannableStringBuilder.replace(StringsKt.indexOf(spannableStringBuilder, "{i}", 0, false), StringsKt.indexOf(spannableStringBuilder, "{i}", 0, false) + 3, "");
        } else {
            Context itemContext = AppExtensionsKt.itemContext(streakViewHolder);
            // The image covers exactly the three placeholder
            // characters.
            spannableStringBuilder.setSpan(new ImageSpan(itemContext, bitmap), iconIndex, iconIndex + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The old price is located in the unmodified completeText; length here is the end index of
        // that substring, so a start of 12 and a 4-character price give 16.
        int oldPriceIndex = StringsKt.indexOf(completeText, oldPriceText, 0, false);
        int length = oldPriceText.length() + oldPriceIndex;
        Boolean discountShown = streakViewHolder.doShowDiscount;
        Intrinsics.checkNotNullExpressionValue(discountShown, "doShowDiscount");
        if (discountShown.booleanValue()) {
            Context context = streakViewHolder.itemView.getContext();
            int color = context.getColor(R.color.alto);
            // A grey, struck-through colour marks it as the
            // previous price.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), oldPriceIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Both spans cover the same range; INCLUSIVE_EXCLUSIVE means text inserted at the
            // start would join the spans but text inserted at the end would not.
            spannableStringBuilder.setSpan(new StrikethroughSpan(), oldPriceIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Without a discount the old price is removed together with the one character just
            // before it; a start of 12 and an end of 16 delete indices 11 through 15.
            spannableStringBuilder.replace(oldPriceIndex - 1, length, "");
        }
        TextView textView3 = (TextView) streakViewHolder.itemView.findViewById(R.id.tvCompleteFor);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvCompleteFor");
        textView3.setText(spannableStringBuilder);
        // All three slots show the same sticker image; a slot is active while its index is below
        // the number of sources, so with 2 sources slots 0 and 1 are active and slot 2 is not.
        List<StickerImageView> list = streakViewHolder.stickerViews;
        for (StickerImageView stickerView : list) {
            String imageUrl = streak.getSticker().getImageUrl();
            if (imageUrl == null) {
                // A missing image URL is passed on as an empty string.
                imageUrl = "";
            }
            stickerView.loadLargeIcon(imageUrl);
            stickerView.setActive(index < streak.getSources().size());
            // The small icon is hidden on every slot.
            stickerView.setSmallIconVisibility(false);
            index++;
        }
    }
}
