/*
 * Recycler adapter for the font picker that shows each FontListItem as its title text set in that
 * font. Selection is shown by switching between two background drawables. The font selection
 * callback is stored on the adapter, and each new holder gets a FontListAdapterClickListener built
 * from this adapter.
 */
package app.preview.textedit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.text_edit.FontListAdapterClickListener;

import app.BindingAdapters;
import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontListAdapter extends BaseListAdapter {
    public final Function1<Integer, Unit> onFontSelected;

    public FontListAdapter(Function1<? super Integer, Unit> onFontSelected) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onFontSelected, "onFontSelected");
        this.onFontSelected = (Function1<Integer, Unit>) onFontSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontItemViewHolder holder = (FontItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        FontListItem data = (FontListItem) getItem(i);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.tvTitle);
        // The title is set in the item's own font, and its text comes from nameResId through
        // getString2.
        BindingAdapters.applyFont(textView, data.fontId);
        textView.setText(ViewUtilsKt.getString2(textView, data.nameResId));
        // The background is set on every bind, so a recycled view never keeps the previous item's
        // selection look.
        textView.setBackgroundResource(data.isSelected ? R.drawable.lite_bg_font_item_selected : R.drawable.lite_bg_font_item_default);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FontItemViewHolder(parent, new FontListAdapterClickListener(this));
    }
}
