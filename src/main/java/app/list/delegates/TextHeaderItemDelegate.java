/*
 * Delegate for header rows. It matches any TextHeaderItemModel, inflates a layout whose root is a
 * TextView, and in bind copies the model's spanned text into that view with its styling spans
 * kept.
 */
package app.list.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.util.TextHelper;

import com.quaralio.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a [TextHeaderItemModel] to a single text view.
 */
public final class TextHeaderItemDelegate extends ItemDelegate {
    /**
     * Relies on matches sending only TextHeaderItemModel items here and on the holder coming from
     * createViewHolder; any other item or holder type throws ClassCastException.
     */
    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextHeaderViewHolder) viewHolder).textView.setText(((TextHeaderItemModel) item).headerText);
    }

    public TextHeaderItemDelegate(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_text_header;
    }

    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Accepts every instance, whatever its position.
        return item instanceof TextHeaderItemModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflateView = TextHelper.inflateView(parent, R.layout.lite_item_text_header, parent, false, "LayoutInflater.from(pare…xt_header, parent, false)");
        return new TextHeaderViewHolder(inflateView);
    }

    public static final class TextHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The layout root itself must be a TextView; any other root type fails this cast when
            // the holder is created.
            this.textView = (TextView) view;
        }
    }
}
