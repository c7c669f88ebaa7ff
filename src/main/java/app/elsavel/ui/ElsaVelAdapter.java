/*
 * Binds one RecyclerView item per entry of an icons map, looked up by the item position written as
 * a decimal string. Each bind loads the icon string into ivIcon through BindingAdapters.loadImage
 * and attaches an ItemClickListener, which reports the holder's layout position to onItemClick.
 */
package app.elsavel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import java.util.Map;

import app.BindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ElsaVelAdapter extends RecyclerView.Adapter {

    /**
     * As an inner class, the holder reaches its adapter, so ItemClickListener can find the
     * callback from the holder alone.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        // The adapter this holder belongs to, read by the click listener.
        ElsaVelAdapter getAdapter() {
            return ElsaVelAdapter.this;
        }
    }

    public final Map<String, String> icons;
    /**
     * Takes the clicked position; it may be null, and then clicks do nothing.
     */
    public final Function1<Integer, Unit> onItemClick;

    public ElsaVelAdapter(Map<String, String> icons, Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(icons, "icons");
        this.icons = icons;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lite_item_growth_review, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String icon = (String) icons.get(String.valueOf(i));
        // Position 0 reads key "0"; without that key no image is loaded for the item.
        if (icon != null) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            Intrinsics.checkNotNullExpressionValue(ivIcon, "itemView.ivIcon");
            BindingAdapters.loadImage$default(ivIcon, icon, null, 2);
        }
        // A fresh listener is set at each bind; it reads the position when clicked, not i.
        ItemClickListener clickListener = new ItemClickListener(holder);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }
}
