/*
 * List adapter for the gallery video picker. Items are diffed through ItemDiffCallback and bound
 * from GalleryVideoListItem into the cover, the duration text and the check icon. Each new holder
 * gets click and select callbacks built from this adapter. Those callbacks reach the onClick and
 * onSelect functions it stores.
 */
package app.video.picker.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.upload.VideoItemClickCallback;
import com.quaralio.lite_android.ui.video.upload.VideoItemSelectCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerAdapter extends BaseListAdapter {

    public final Function1<GalleryVideoListItem, Unit> onClick;
    public final Function1<Long, Unit> onSelect;

    public VideoPickerAdapter(Function1<? super GalleryVideoListItem, Unit> onClick, Function1<? super Long, Unit> onSelect) {
        super((ItemDiffCallback) (new ItemDiffCallback()));
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        // The casts narrow the wildcard parameter types so the functions can be stored in the
        // declared fields.
        this.onClick = (Function1) onClick;
        this.onSelect = (Function1) onSelect;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem is cast to GalleryVideoListItem, so the submitted list must hold only that type
        // or binding throws ClassCastException.
        GalleryVideoListItem data = (GalleryVideoListItem) this.getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        ((ImageView) itemView.findViewById(R.id.ivVideoCover)).setImageBitmap(data.thumbnail);
        TextView tvDuration = itemView.findViewById(R.id.tvDuration);

        Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
        tvDuration.setText(data.durationString);

        ((ImageView) itemView.findViewById(R.id.ivCheck)).setImageResource(data.selected ? R.drawable.lite_ic_save_video :
                R.drawable.lite_ic_video_unselected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder gets callback objects built from this adapter, one for row clicks and one
        // for check-icon clicks.
        return (RecyclerView.ViewHolder) (new VideoItemViewHolder(parent, (Function1) (new VideoItemClickCallback(this)),
                (Function1) (new VideoItemSelectCallback(this))));
    }
}
