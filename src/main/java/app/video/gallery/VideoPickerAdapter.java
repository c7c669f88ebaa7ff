/*
 * List adapter for the video picker grid. It creates a VideoPickerViewHolder per row, with click
 * and select handlers built from VideoPickerOnClick and VideoPickerOnSelect around this adapter.
 * It binds each GalleryVideoListItem's thumbnail, duration text and check icon. onClickAction
 * takes the whole item and onSelectAction a Long.
 */
package app.video.gallery;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.upload.VideoPickerOnClick;
import com.quaralio.consumer.ui.video.upload.VideoPickerOnSelect;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerAdapter extends BaseListAdapter {
    public final Function1<GalleryVideoListItem, Unit> onClickAction;
    public final Function1<Long, Unit> onSelectAction;

    public VideoPickerAdapter(Function1<? super GalleryVideoListItem, Unit> onClick, Function1<? super Long, Unit> onSelect) {
        // The base list adapter receives an IdItemCallback for comparing submitted items.
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        // The casts only narrow the wildcard function types to the stored field types; the
        // function objects are kept as given.
        this.onClickAction = (Function1<GalleryVideoListItem, Unit>) onClick;
        this.onSelectAction = (Function1<Long, Unit>) onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new VideoPickerViewHolder(parent, new VideoPickerOnClick(this), new VideoPickerOnSelect(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder is treated as a VideoPickerViewHolder, which is the only type
        // onCreateViewHolder returns.
        VideoPickerViewHolder videoPickerViewHolder = (VideoPickerViewHolder) holder;
        Intrinsics.checkNotNullParameter(videoPickerViewHolder, "holder");
        GalleryVideoListItem galleryVideoListItem = (GalleryVideoListItem) getItem(position);
        Intrinsics.checkNotNullParameter(galleryVideoListItem, "data");
        View view = videoPickerViewHolder.itemView;
        ((ImageView) view.findViewById(R.id.ivVideoCover)).setImageBitmap(galleryVideoListItem.thumbnail);
        // Binding is driven entirely by the item. Because items are immutable, changing the check
        // icon means submitting a new item with a different isSelected, for example one built with
        // copy$default.
        TextView textView = (TextView) view.findViewById(R.id.tvDuration);
        Intrinsics.checkNotNullExpressionValue(textView, "tvDuration");
        textView.setText(galleryVideoListItem.durationString);
        ((ImageView) view.findViewById(R.id.ivCheck)).setImageResource(galleryVideoListItem.isSelected ? R.drawable.ic_save_video : R.drawable.ic_video_unselected);
    }
}
