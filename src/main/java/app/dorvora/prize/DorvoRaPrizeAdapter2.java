/*
 * Binds DorvoRaPrizeCollectionItem rows of a prize grid: each row shows a thumbnail, a
 * circle-cropped image of the giver and a two-line caption with a label and the giver's name. The
 * grid helper maps the holder's adapter position to an edge, center or start type, and that type
 * picks the pixel sizes used for the caption text. Glide loads the images, and a tap anywhere on
 * the row goes to the listener with the bound item. createViewHolder inflates the row layout, and
 * the holder looks up its three views once.
 */
package app.dorvora.prize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quaralio.R;
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem;

import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.dorvora.DorvoRaPrizeItemGridHelper;
import app.database.util.TextHelper;

import com.bumptech.glide.RequestManager;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class DorvoRaPrizeAdapter2 extends ItemDelegate {

    public final RequestManager glide;
    public final DorvoRaPrizeAdapter2.OnPrizeItemClickListener listener;
    /**
     * Also supplies the Context whose resources give the dimension sizes used in bind.
     */
    public final DorvoRaPrizeItemGridHelper gridHelper;

    @Override
    public boolean matches(@NotNull ListItem item, int index) {
        return item instanceof DorvoRaPrizeCollectionItem;
    }

    @Override
    public void bind(@NotNull final RecyclerView.ViewHolder viewHolder, @NotNull ListItem item) {
        PrizeViewHolder holder = (PrizeViewHolder)viewHolder;
        final DorvoRaPrizeCollectionItem currItem = (DorvoRaPrizeCollectionItem) item;
        DorvoRaPrizeItemGridHelper.GridItemParams params;

        // The position is read from the holder at bind time, so the size choice follows where the
        // row currently sits in the adapter.
        DorvoRaPrizeItemGridHelper.GridItemType gridType = gridHelper.resolveGridType(holder.getAbsoluteAdapterPosition());
        if (gridType instanceof DorvoRaPrizeItemGridHelper.GridItemType.GridEdgeType) {
            // Edge cells get the smaller pair, dim_8_sp and dim_12_sp; center and start cells both
            // get dim_12_sp and dim_16_sp.
            params = new DorvoRaPrizeItemGridHelper.GridItemParams(gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_8_sp), gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_12_sp));
        } else if (gridType instanceof DorvoRaPrizeItemGridHelper.GridItemType.GridCenterType) {
            params = new DorvoRaPrizeItemGridHelper.GridItemParams(gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_12_sp), gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_16_sp));
        } else {
            if (!(gridType instanceof DorvoRaPrizeItemGridHelper.GridItemType.GridStartType)) {
                // Any grid type other than the three handled ones ends binding with this
                // exception.
                throw new NoWhenBranchMatchedException();
            }

            params = new DorvoRaPrizeItemGridHelper.GridItemParams(gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_12_sp), gridHelper.context.getResources().getDimensionPixelSize(R.dimen.dim_16_sp));
        }

        // Both images are requested again on every bind, so Glide replaces whatever a recycled
        // holder was showing.
        glide.load(currItem.getThumbnailUrl()).into(holder.thumbnail);

        glide.load(currItem.getProvidedByImageUrl()).circleCrop().into(holder.providedByImage);

        TextView providedByTv = holder.providedByName;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // The label line and its trailing newline get this parsed color; the name after it gets
        // white.
        ForegroundColorSpan titleColor = new ForegroundColorSpan(Color.parseColor("#B8FFFFFF"));
        int titleStart = spanBuilder.length();
        spanBuilder.append(this.context.getString(R.string.lite_surprise_day_prize_collection_provided_by) + "\n");
        spanBuilder.setSpan(titleColor, titleStart, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        int detailStart = spanBuilder.length();

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // detailStart and boldStart are the same offset, so the bold span and the white span cover
        // exactly the giver's name.
        int boldStart = spanBuilder.length();

        spanBuilder.append(currItem.getProvidedBy());
        spanBuilder.setSpan(boldSpan, boldStart, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(foregroundColorSpan, detailStart, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Copies the builder into an immutable spanned text before it is set on the view.
        Spanned spanned = new SpannedString(spanBuilder);
        providedByTv.setText(spanned);
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; treating
        // the value as sp would scale it a second time.
        holder.providedByName.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.providedTextSize);

        // The listener captures currItem, so each tap reports the item this holder was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrizeClick(currItem);
            }
        });
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        DorvoRaPrizeAdapter2.PrizeViewHolder vh = new DorvoRaPrizeAdapter2.PrizeViewHolder(TextHelper.inflateView(parent, layoutId(), parent, false, "LayoutInflater.from(pare…day_prize, parent, false)"));
        return vh;
    }

    public DorvoRaPrizeAdapter2(@NotNull Context context, @NotNull DorvoRaPrizeItemGridHelper dorvoRaPrizeItemGridHelper, @NotNull RequestManager glide, @NotNull DorvoRaPrizeAdapter2.OnPrizeItemClickListener listener) {
        super(context);
        this.gridHelper = dorvoRaPrizeItemGridHelper;
        this.glide = glide;
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_surprise_day_prize;
    }

    public interface OnPrizeItemClickListener {
        void onPrizeClick(DorvoRaPrizeCollectionItem prizeCollectionItem);
    }

    public static final class PrizeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView providedByImage;
        public final TextView providedByName;

        public PrizeViewHolder(@NotNull View view) {
            super(view);
            ImageView thumbnailView = (ImageView)view.findViewById(R.id.thumbnailIv);
            thumbnail = thumbnailView;

            // providedByIv is a ShapeableImageView but is kept as a plain ImageView, which is all
            // Glide needs to load into it.
            ShapeableImageView providedByView = view.findViewById(R.id.providedByIv);
            providedByImage = providedByView;

            TextView providedByText = (TextView)view.findViewById(R.id.providedByTv);
            providedByName = providedByText;
        }
    }
}
