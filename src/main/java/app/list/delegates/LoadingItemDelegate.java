/*
 * Delegate for the loading row. It claims only the LoadingItemModel singleton, inflates a spinner
 * layout into a plain view holder and leaves bind empty because the row has no data to show.
 */
package app.list.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.database.util.TextHelper;

import com.quaralio.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * This [ItemDelegate] displays a loading spinner for the [LoadingItemModel].
 *
 * It does not change the content of anything it binds.
 */
public final class LoadingItemDelegate extends ItemDelegate {
    public LoadingItemDelegate(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_spinner_loading;
    }

    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // areEqual falls back to equals, which LoadingItemModel does not override, so only the
        // shared INSTANCE matches; a newly built LoadingItemModel would not.
        return Intrinsics.areEqual(item, LoadingItemModel.INSTANCE);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the same layout that layoutId reports, without attaching it to parent, since
        // RecyclerView adds the row itself.
        View inflateView = TextHelper.inflateView(parent, R.layout.lite_item_spinner_loading, parent, false, "LayoutInflater.from(pare…r_loading, parent, false)");
        return new LoadingViewHolder(inflateView);
    }

    /**
     * A holder with no extra fields, because the inflated view is all the spinner row needs.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
