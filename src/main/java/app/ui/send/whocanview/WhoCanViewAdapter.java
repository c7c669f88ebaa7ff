/*
 * Binds WhoCanViewListItem rows and reports a tapped row by passing that item's id to
 * onItemSelected. Each item's id is also used as the string resource for its title.
 * BaseListAdapter with an IdItemCallback supplies getItem. onCreateViewHolder gives every
 * WhoCanViewViewHolder a click lambda that looks up the item at the clicked position when the tap
 * happens, so the callback uses the list as it is then.
 */
package app.ui.send.whocanview;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.media.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WhoCanViewAdapter extends BaseListAdapter {
    public final Function1<Integer, Unit> onItemSelected;

    public WhoCanViewAdapter(Function1<? super Integer, Unit> onItemSelected) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemSelected = (Function1<Integer, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WhoCanViewViewHolder holder = (WhoCanViewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        WhoCanViewListItem data = (WhoCanViewListItem) getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.title");
        // getString treats the id as a string resource id. An id that is not a string resource
        // makes this throw Resources.NotFoundException, and subtitle below works the same way.
        titleView.setText(holder.itemView.getContext().getString(data.getId().intValue()));
        TextView subtitleView = (TextView) holder.itemView.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "itemView.subtitle");
        subtitleView.setText(holder.itemView.getContext().getString(data.subtitle));
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.ivCheck);
        // Both branches are needed because recycled holders keep the check-mark state of the item
        // bound before.
        if (data.selected) {
            ViewExtensionsKt.visible(imageView);
        } else {
            ViewExtensionsKt.gone(imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The lambda returns Unit to satisfy Function1. The Integer passed on is the item's id,
        // which is also its title resource.
        return new WhoCanViewViewHolder(parent, position -> {
            onItemSelected.invoke(((WhoCanViewListItem) getItem(position)).getId());
            return Unit.INSTANCE;
        });
    }
}
