/*
 * List adapter for the font picker. Each row's title gets the item's fontId through setFont, its
 * name from nameResId, and a background that marks whether the item is selected. Holders are
 * created with a FontItemClickCallback built around this adapter.
 */
package app.textedit.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.text_edit.FontItemClickCallback;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.media.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontListAdapter extends BaseListAdapter {
    /**
     * Takes an Integer. This class never invokes it; it reaches it only through the callback given
     * to each holder.
     */
    public final Function1<Integer, Unit> onFontSelected;

    public FontListAdapter(Function1<? super Integer, Unit> onFontSelected) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onFontSelected, "onFontSelected");

        this.onFontSelected = (Function1<Integer, Unit>) onFontSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        Intrinsics.checkNotNullParameter(fontViewHolder, "holder");
        FontListItem data = (FontListItem) this.getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = fontViewHolder.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.tvTitle);
        AppExtensionsKt.setFont(textView, data.fontId);
        // nameResId is a string resource id, turned into text through the title view.
        textView.setText(ViewExtensionsKt.getString(textView, data.nameResId));
        // One of the two backgrounds is set on every bind, so a reused holder never keeps the
        // selected look of an earlier item.
        textView.setBackgroundResource(data.isSelected ? R.drawable.bg_font_item_selected : R.drawable.bg_font_item_default);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FontViewHolder(parent, new FontItemClickCallback(this));
    }
}
