/*
 * Shows the chosen media, inflating every row from one edit-post layout. The caller's listener is
 * passed into each row's binding so the layout can report clicks and removals. A submitted list is
 * diffed with MediaDiffCallback.
 */
package app.createpost.media.picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;

import app.navigation.core.ui.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends ListAdapter<MediaItem, BindingViewHolder> {

    public final MediaClickListener listener;

    public interface MediaClickListener {

        void onItemClicked(MediaItem mediaItem);

        void onItemRemoved(MediaItem mediaItem);
    }

    public MediaAdapter(MediaClickListener listener) {
        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "onItemClickedListener");
        this.listener = listener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is not attached here because RecyclerView adds the row view to itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lite_item_edit_post,
                parent,
                false
        );
        return new BindingViewHolder(binding, null);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item comes from the last list submitted through ListAdapter, at the position
        // RecyclerView asks for.
        MediaItem mediaItem = getCurrentList().get(position);
        ViewDataBinding binding = holder.binding;
        // Data binding variable ids of the listener and the item
        binding.setVariable(29, listener);
        binding.setVariable(32, mediaItem);
    }
}
