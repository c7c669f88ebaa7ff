/*
 * List adapter for the text color picker. Each row draws its ColorListItem as a filled circle, at
 * full size when the item is selected and at 80% otherwise. Holders are created with a
 * ColorItemClickCallback built around this adapter, and item comparison is handed to
 * IdItemCallback.
 */
package app.textedit.widgets;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.text_edit.ColorItemClickCallback;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorListAdapter extends BaseListAdapter {
    /**
     * Takes the color string. This class never invokes it; it reaches it only through the callback
     * given to each holder.
     */
    public final Function1<String, Unit> onColorSelected;

    public ColorListAdapter(Function1<? super String, Unit> onColorSelected) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onColorSelected, "onColorSelected");

        this.onColorSelected = (Function1<String, Unit>) onColorSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        ColorListItem data = (ColorListItem) this.getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = colorViewHolder.itemView;
        CircleOutlineImageView circleOutlineImageView = (CircleOutlineImageView) itemView.findViewById(R.id.ivColor);
        // The selected color is shown at full size, the others slightly smaller
        float scale = data.isSelected ? 1F : 0.8F;
        // Both axes are set on every bind because holders are reused; otherwise a holder last
        // bound to the selected color would stay at full size.
        circleOutlineImageView.setScaleX(scale);
        circleOutlineImageView.setScaleY(scale);
        // A fresh oval drawable is built on every bind, so each row owns its paint. The intrinsic
        // size is set explicitly because a bare ShapeDrawable has none of its own.
        ShapeDrawable colorDrawable = new ShapeDrawable(new OvalShape());
        colorDrawable.setIntrinsicWidth(200);
        colorDrawable.setIntrinsicHeight(200);
        Paint paint = colorDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "colorDrawable.paint");
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and a few color names; any
        // other string throws IllegalArgumentException during the bind.
        paint.setColor(Color.parseColor(data.color));
        circleOutlineImageView.setImageDrawable(colorDrawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same holder, wired to a click callback that wraps this adapter.
        return new ColorViewHolder(parent, new ColorItemClickCallback(this));
    }

}
