/*
 * Recycler adapter for the text color picker that draws each ColorListItem as a filled circle in a
 * CircleOutlineImageView. The selected item is shown at full size and the others at 80% scale. The
 * selection callback is stored on the adapter, and each new holder gets a
 * ColorsListAdapterClickListener built from this adapter.
 */
package app.preview.textedit;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.text_edit.ColorsListAdapterClickListener;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorListAdapter extends BaseListAdapter {
    public final Function1<String, Unit> onColorSelected;

    public ColorListAdapter(Function1<? super String, Unit> onColorSelected) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onColorSelected, "onColorSelected");
        this.onColorSelected = (Function1<String, Unit>) onColorSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorItemViewHolder holder = (ColorItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColorListItem data = (ColorListItem) getItem(i);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        CircleOutlineImageView circleOutlineImageView = (CircleOutlineImageView) itemView.findViewById(R.id.ivColor);
        // Both axes use the same factor so the circle stays round: 1.0 when selected, 0.8
        // otherwise. The scale is set on every bind, so a recycled view never keeps the previous
        // item's size.
        float f = data.isSelected ? 1.0f : 0.8f;
        circleOutlineImageView.setScaleX(f);
        circleOutlineImageView.setScaleY(f);
        // A new oval drawable is built on every bind. The 200 by 200 intrinsic size gives the oval
        // a size to report to the image view.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicWidth(200);
        shapeDrawable.setIntrinsicHeight(200);
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "colorDrawable.paint");
        // Color.parseColor accepts hex forms such as "#RRGGBB" or "#AARRGGBB" and some color
        // names. It throws IllegalArgumentException for any other string, so data.color must be in
        // one of those forms.
        paint.setColor(Color.parseColor(data.color));
        circleOutlineImageView.setImageDrawable(shapeDrawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ColorItemViewHolder(parent, new ColorsListAdapterClickListener(this));
    }
}
