/*
 * Shows a selectable row of emoji in a RecyclerView. Names and icon addresses come from two maps
 * keyed by the position written as text. Each bind loads the icon, shows the second word of the
 * name and dims every row but the selected one. EmojiClickListener moves the selection, rebinds
 * the old and new rows and reports the new position through onEmojiSelected.
 */
package emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import java.util.List;
import java.util.Map;

import app.BindingAdapters;
import app.database.util.TextHelper;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiAdapter extends RecyclerView.Adapter {

    /**
     * Carries a reference to its enclosing adapter so the click listener can read and change the
     * selection.
     */
    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        public final EmojiAdapter adapter = EmojiAdapter.this;

        public EmojiViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public final Function1<Integer, Unit> onEmojiSelected;
    public final Map<String, String> emojiNames;
    /**
     * The constructor sets this to -1, so no row shows as selected until the first click.
     */
    public int selectedPosition;
    public final Map<String, String> emojiIcons;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(emojiViewHolder, "holder");

        // Keys are decimal strings of the position, so position 3 reads key "3"; a missing key
        // gives null and that part of the row is skipped.
        String emojiName = this.emojiNames.get(String.valueOf(position));
        String emojiIcon = this.emojiIcons.get(String.valueOf(position));

        // Without an icon no image is loaded, though the alpha below still applies.
        if (emojiIcon != null) {
            View itemView = emojiViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView ivEmoji = (ImageView)itemView.findViewById(R.id.ivEmoji);
            if (ivEmoji != null) {
                BindingAdapters.loadImage(ivEmoji, emojiIcon, null, 2);
            }
        }

        View itemView2 = emojiViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        ImageView ivEmoji = itemView2.findViewById(R.id.ivEmoji);
        Intrinsics.checkNotNullExpressionValue(ivEmoji, "itemView.ivEmoji");

        // Full opacity only for the selected row and 0.6 for the rest; while selectedPosition is
        // -1 every row is dimmed.
        float alpha = (emojiViewHolder.adapter.selectedPosition == emojiViewHolder.getLayoutPosition()) ? 1.0f : 0.6f;
        ivEmoji.setAlpha(alpha);

        if (emojiName != null) {
            // Splits on single spaces with no limit, so "a b c" gives three parts.
            List<String> parts = StringsKt.split(emojiName, new String[]{" "}, false, 0);
            // Only the second word is shown: "x Smile" shows "Smile", while a one-word name leaves
            // the text as it was.
            if (parts.size() >= 2) {
                View itemView3 = emojiViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                TextView tvEmojiName = itemView3.findViewById(R.id.tvEmojiName);
                Intrinsics.checkNotNullExpressionValue(tvEmojiName, "itemView.tvEmojiName");
                String namePart = parts.get(1);
                tvEmojiName.setText(namePart);
            }
        }

        // A new listener replaces the previous one on each bind, so a recycled view always reports
        // its current holder.
        emojiViewHolder.itemView.setOnClickListener(new EmojiClickListener(emojiViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflatedView = TextHelper.inflateChecked(viewGroup, "parent", R.layout.lite_item_emoji_review, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "view");
        return new EmojiViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the names map; with keys "0" to "n-1" every row finds its
        // entries.
        return emojiNames.size();
    }

    public EmojiAdapter(Map<String, String> values, Map<String, String> icons, Function1<? super Integer, Unit> onItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(icons, "icons");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.emojiNames = values;
        this.emojiIcons = icons;
        // Narrowing the wildcard is sound because an Integer argument fits any supertype the
        // callback accepts.
        this.onEmojiSelected = (Function1<Integer, Unit>) onItemClickListener;
        this.selectedPosition = -1;
    }
}
