/*
 * Binds each list item into a data-binding row by setting its BR.item variable, and getLayoutRes
 * reports the likes count user item layout.
 */
package app.feed.likes.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarBinding2;
import app.navigation.core.ui.BaseBindingAdapter;
import app.navigation.core.ui.BindingViewHolder;

import com.quaralio.BR;
import com.quaralio.R;

public final class LikesCountUserAdapter extends BaseBindingAdapter {
    public final int layoutId = R.layout.lite_item_likes_count_user;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AvatarBinding2) ((BindingViewHolder) holder).binding).setVariable(BR.item, getItem(position));
    }

    @Override // app.navigation.core.ui.BaseBindingAdapter
    public int getLayoutRes() {
        return this.layoutId;
    }
}
