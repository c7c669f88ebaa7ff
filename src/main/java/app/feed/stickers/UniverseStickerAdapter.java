/*
 * Shows a fixed list of three stickers, hockey, burger and box, each as an image with a
 * description. The constructor fills the list and getItemCount reports its size.
 * onCreateViewHolder inflates the universe sticker item layout into a plain holder with no cached
 * views. onBindViewHolder therefore looks up the image and text views by id on every bind and
 * fills them from the sticker at that position.
 */
package app.feed.stickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.util.TextHelper;

import app.ui.util.ViewUtilsKt;

import com.quaralio.R;

import java.util.ArrayList;
import java.util.List;

public final class UniverseStickerAdapter extends RecyclerView.Adapter {
    /**
     * Position i maps to index i, so insertion order in the constructor is display order.
     */
    public final List<Sticker> stickers = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.stickers.size();
    }

    public UniverseStickerAdapter() {
        this.stickers.add(new Sticker(R.drawable.lite_ic_hockey, R.string.lite_sticker_universe_item_hockey));
        this.stickers.add(new Sticker(R.drawable.lite_ic_burger, R.string.lite_sticker_universe_item_burger));
        this.stickers.add(new Sticker(R.drawable.lite_ic_box_100, R.string.lite_sticker_universe_item_box));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Sticker sticker = this.stickers.get(i);
        View itemView = holder.itemView;
        ((ImageView) itemView.findViewById(R.id.item_universe_sticker_img)).setImageResource(sticker.stickerDrawable);
        TextView textView = (TextView) itemView.findViewById(R.id.item_universe_sticker_description);
        // description holds a string resource id, which is passed with the item view to getString2
        // to get the text shown.
        textView.setText(ViewUtilsKt.getString2(itemView, sticker.description));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The false argument, matching the inflate call named in the message text, leaves the view
        // unattached so the RecyclerView can add it to the parent itself.
        View inflateView = TextHelper.inflateView(viewGroup, R.layout.lite_item_universe_sticker, viewGroup, false,
                "LayoutInflater.from(pare…e_sticker, parent, false)");
        return new StickerViewHolder(inflateView);
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public StickerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Pairs a drawable resource id with a string resource id, and equality needs both to match.
     * hashCode is 31 times stickerDrawable plus description; for example, drawable 2 and
     * description 5 give 31 * 2 + 5 = 67.
     */
    public static final class Sticker {
        public final int description;
        public final int stickerDrawable;

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Sticker) && this.stickerDrawable == ((Sticker) obj).stickerDrawable && this.description == ((Sticker) obj).description;
            }
            return true;
        }

        public int hashCode() {
            return Integer.hashCode(this.description) + (Integer.hashCode(this.stickerDrawable) * 31);
        }

        public String toString() {
            StringBuilder sb = TextHelper.startBuilder("Sticker(stickerDrawable=");
            sb.append(this.stickerDrawable);
            sb.append(", description=");
            return TextHelper.appendIntAndBuild(sb, this.description, ")");
        }

        public Sticker(int stickerDrawable, int description) {
            this.stickerDrawable = stickerDrawable;
            this.description = description;
        }
    }
}
