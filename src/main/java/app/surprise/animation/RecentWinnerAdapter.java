/*
 * Lists recent surprise-day winners, each row showing an avatar, a formatted time, a description
 * and a strip of sticker images. The shared streakMode flag picks between two layouts. In streak
 * mode rows feature the candidate and their stickers; otherwise they feature the nominator and a
 * single box image. submitList diffs a new list against items with RecentWinnerDiffCallback before
 * replacing it, and onBindViewHolder rebuilds each row from scratch, using the holder's
 * createStickerView for every sticker image. Changing streakMode alone notifies nothing, so
 * already bound rows keep their old layout until rebound.
 */
package app.surprise.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.database.util.TextHelper;
import app.surprise.winner.WinnerSurpriseBox;
import app.ui.bindings.AvatarColors;
import app.ui.bindings.ViewExtKt;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.sticker_chest.Prize;
import com.quaralio.lite_android.io.model.sticker_chest.Sticker;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker;
import com.quaralio.lite_android.ui.view.AvatarView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class RecentWinnerAdapter extends RecyclerView.Adapter<RecentWinnerAdapter.RecentWinnerViewHolder> {
    /**
     * Applies to all rows at once; holders read it while binding.
     */
    public boolean streakMode;
    public final List<WinnerSurpriseBox> items = new ArrayList<>();

    public final class RecentWinnerViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder; its mode is read while binding.
        final RecentWinnerAdapter adapter = RecentWinnerAdapter.this;

        public RecentWinnerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Builds one image for the sticker strip. Its size is 50 by 50 in raw pixels, its start
         * and end margins are 4 dp converted through dpToPx, and it loads imageUrl with the
         * surprise box drawable as the fallback resource.
         */
        public final ImageView createStickerView(Context context, String imageUrl) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMarginStart(BindingAdapters.dpToPx(context, 4.0f));
            layoutParams.setMarginEnd(BindingAdapters.dpToPx(context, 4.0f));
            BindingAdapters.loadImage(imageView, imageUrl, R.drawable.lite_ic_feed_surprise_box);
            imageView.setLayoutParams(layoutParams);
            return imageView;
        }
    }

    /**
     * Compares the adapter's current items (old list, index oldItemPosition) with a new list (index newItemPosition).
     */
    public final class RecentWinnerDiffCallback extends DiffUtil.Callback {
        public final List<WinnerSurpriseBox> newItems;

        public RecentWinnerDiffCallback(List<WinnerSurpriseBox> newList) {
            Intrinsics.checkNotNullParameter(newList, "newList");
            this.newItems = newList;
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return RecentWinnerAdapter.this.items.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents count as equal when nominator id, candidate id and sub-category name all
            // match. Changes to other fields, such as stickers, full names or time, do not rebind
            // a row with the same id.
            return Intrinsics.areEqual(this.newItems.get(newItemPosition).nominatorId, RecentWinnerAdapter.this.items.get(oldItemPosition).nominatorId) && Intrinsics.areEqual(this.newItems.get(newItemPosition).candidateId, RecentWinnerAdapter.this.items.get(oldItemPosition).candidateId) && Intrinsics.areEqual(this.newItems.get(newItemPosition).subCategoryName, RecentWinnerAdapter.this.items.get(oldItemPosition).subCategoryName);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by winner id.
            return Intrinsics.areEqual(this.newItems.get(newItemPosition).id, RecentWinnerAdapter.this.items.get(oldItemPosition).id);
        }
    }

    /** Shows the given list, updating the rows by its diff against the one shown. */
    public final void submitList(List<WinnerSurpriseBox> list) {
        // The diff runs before items is replaced, because the callback's old-list side reads
        // items.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RecentWinnerDiffCallback(list));
        this.items.clear();
        this.items.addAll(list);
        diff.dispatchUpdatesTo(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecentWinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = TextHelper.inflateView(parent, R.layout.lite_item_recent_winner, parent, false,
                "LayoutInflater.from(pare…nt_winner, parent, false)");
        return new RecentWinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentWinnerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WinnerSurpriseBox item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        View view = holder.itemView;
        ((LinearLayout) view.findViewById(R.id.recent_winner_box_container)).removeAllViews();
        AvatarView avatarView = (AvatarView) view.findViewById(R.id.recent_winner_avatar);
        // In streak mode the avatar shows the candidate's image and initials, otherwise the
        // nominator's; the final flag is true exactly when the item has no nominator id.
        avatarView.bindAvatar(holder.adapter.streakMode ? item.candidateProfileImageUrl : item.nominatorAvatar, AvatarColors.initials(holder.adapter.streakMode ? item.candidateFullName : item.nominatorFullName), 24.0f, null, item.nominatorId == null);
        TextView textView = (TextView) view.findViewById(R.id.recent_winner_time);
        Intrinsics.checkNotNullExpressionValue(textView, "recent_winner_time");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        // createdAt becomes epoch seconds and is shown in the device's time zone with US month
        // names and a 12-hour clock, so an hour of 14 prints as 02 followed by PM.
        long epochSeconds = BindingAdapters.toEpochSeconds(item.createdAt);
        textView.setText(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("MMM dd, hh:mm a").withLocale(locale)));
        if (holder.adapter.streakMode) {
            // With three stickers, the description names the candidate and the streak prize, and
            // passes null for the prize name when there is no streak or prize. The strip gets one
            // image per user sticker in the streak.
            if (item.hasThreeStickers) {
                TextView descriptionView = (TextView) view.findViewById(R.id.recent_winner_description);
                Intrinsics.checkNotNullExpressionValue(descriptionView, "recent_winner_description");
                StickerStreaks streaks = item.stickersStreak;
                Prize prize = streaks != null ? streaks.getPrize() : null;
                descriptionView.setText(ViewExtKt.htmlFormat(view, R.string.lite_surprise_day_recent_winners_item_streak, item.candidateFullName, prize != null ? prize.getName() : null));
                StickerStreaks streaks2 = item.stickersStreak;
                if (streaks2 != null) {
                    Iterable<UserSticker> usersStickers = streaks2.getUsersStickers();
                    if (usersStickers != null) {
                        for (UserSticker userSticker : usersStickers) {
                            LinearLayout container = (LinearLayout) view.findViewById(R.id.recent_winner_box_container);
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            Sticker sticker = userSticker.getSticker();
                            container.addView(holder.createStickerView(context, sticker != null ? sticker.getImageUrl() : null));
                        }
                        return;
                    }
                }
                // Returning here, with or without stickers added, keeps the non-streak layout
                // below from being applied; a missing streak or sticker list leaves the strip
                // empty.
                return;
            }
            // Three sticker slots; only the first is shown as collected.
            for (int i : RangesKt.until(0, 3)) {
                LinearLayout container = (LinearLayout) view.findViewById(R.id.recent_winner_box_container);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Sticker sticker = item.sticker;
                // All three slots load the item's single sticker image; a null sticker gives a
                // null URL.
                ImageView stickerView = holder.createStickerView(context, sticker != null ? sticker.getImageUrl() : null);
                stickerView.setAlpha(i == 0 ? 1.0f : 0.2f);
                container.addView(stickerView);
            }
            TextView descriptionView = (TextView) view.findViewById(R.id.recent_winner_description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "recent_winner_description");
            String candidateName = item.candidateFullName;
            Sticker sticker = item.sticker;
            // The description names the candidate and the sticker, with null for the sticker name
            // when the item has none.
            descriptionView.setText(ViewExtKt.htmlFormat(view, R.string.lite_surprise_day_recent_winners_item_sticker, candidateName, sticker != null ? sticker.getName() : null));
            return;
        }
        LinearLayout container = (LinearLayout) view.findViewById(R.id.recent_winner_box_container);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Outside streak mode the strip holds one image with no URL, given only the surprise box
        // fallback resource.
        container.addView(holder.createStickerView(context, null));
        TextView descriptionView = (TextView) view.findViewById(R.id.recent_winner_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "recent_winner_description");
        String nominatorName = item.nominatorFullName;
        CharSequence description;
        // The nomination text needs both a non-blank nominator name and a non-blank sub-category.
        // If either is null or blank, the row falls back to the by-surprise text, which names only
        // the candidate. For example, a nominator name with a blank sub-category still uses the
        // by-surprise text.
        if (nominatorName != null && !StringsKt.isBlank(nominatorName)) {
            String subCategory = item.subCategoryName;
            if (subCategory != null && !StringsKt.isBlank(subCategory)) {
                description = ViewExtKt.htmlFormat(view, R.string.lite_surprise_day_recent_winners_nomination, item.nominatorFullName, item.candidateFullName, item.subCategoryName);
            } else {
                description = ViewExtKt.htmlFormat(view, R.string.lite_surprise_day_recent_winners_nomination_by_surprise, item.candidateFullName);
            }
        } else {
            description = ViewExtKt.htmlFormat(view, R.string.lite_surprise_day_recent_winners_nomination_by_surprise, item.candidateFullName);
        }
        descriptionView.setText(description);
    }
}
