/*
 * createViewHolder inflates the row layout, whose root view is used directly as the image view,
 * and bind then fills that view from the matched item. The listener given to the constructor
 * receives the bound item on each tap.
 */
package app.dorvora.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.database.util.TextHelper;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;

import com.bumptech.glide.RequestManager;

import org.jetbrains.annotations.NotNull;

/**
 * Binds DorvoRaUserPrizeItem rows into a single image view that shows a selection background
 * and reports clicks to the listener.
 */
public final class UserPrizeAdapter extends ItemDelegate {

    @Override
    public boolean matches(@NotNull ListItem item, int index) {
        // Only DorvoRaUserPrizeItem is claimed, so the casts in bind always hold.
        return item instanceof DorvoRaUserPrizeItem;
    }

    public final RequestManager glide;
    public final UserPrizeAdapter.OnPrizeClickListener listener;

    @Override
    public void bind(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull ListItem item) {
        UserPrizeAdapter.UserPrizeViewHolder holder = (UserPrizeAdapter.UserPrizeViewHolder)viewHolder;
        final DorvoRaUserPrizeItem userPrize = (DorvoRaUserPrizeItem) item;
        glide.load(userPrize.imageUrl)
                .into(holder.imageView);

        // The background is also cleared on unselected rows, because a recycled holder keeps the
        // drawable it was given for an earlier item.
        holder.imageView.setBackground(userPrize.selected
                ? context.getDrawable(R.drawable.lite_bg_shape_surprise_day_selected_prize)
                : null);

        // A fresh listener on each bind captures this item, so a recycled view reports the item it
        // now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrizeClick(userPrize);
            }
        });
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        return new UserPrizeAdapter.UserPrizeViewHolder(TextHelper.inflateView(parent, layoutId(), parent, false, "LayoutInflater.from(pare…ser_prize, parent, false)"));
    }

    public UserPrizeAdapter(@NotNull Context context, @NotNull RequestManager glide, @NotNull UserPrizeAdapter.OnPrizeClickListener listener) {
        super(context);
        this.glide = glide;
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_surprise_day_user_prize;
    }

    public static final class UserPrizeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        /**
         * The inflated layout's root must itself be an ImageView; any other root makes this cast
         * throw ClassCastException.
         */
        public UserPrizeViewHolder(View view) {
            super(view);
            ImageView image = (ImageView) view;
            imageView = image;
        }
    }

    /**
     * Receives the full row item, including its selected flag as it stood when the row was bound.
     */
    public interface OnPrizeClickListener {
        void onPrizeClick(DorvoRaUserPrizeItem dorvoRaPrizeItem);
    }

}
