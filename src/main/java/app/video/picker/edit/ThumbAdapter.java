/*
 * RecyclerView adapter that shows one bitmap per row in the thumb image view. It binds by position
 * straight from its own mutable list, so the list size is the item count.
 */
package app.video.picker.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbAdapter extends RecyclerView.Adapter<VideoThumbViewHolder> {

    /**
     * Callers fill this list directly. The adapter is told about changes only when a caller
     * notifies it, so the list and any notify calls must stay in step.
     */
    public final List<Bitmap> thumbs = new ArrayList<>();

    public final Context context;


    @Override
    public void onBindViewHolder(VideoThumbViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be a valid index into the list. A null entry fails the not-null check
        // before anything is bound.
        Bitmap bm = (Bitmap) this.thumbs.get(position);
        Intrinsics.checkNotNullParameter(bm, "bitmap");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((ImageView) itemView.findViewById(R.id.thumb)).setImageBitmap(bm);
    }

    @Override
    public VideoThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflates without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(
                this.context
        ).inflate(
                R.layout.lite_video_thumb_item_layout, parent, false
        );
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…em_layout, parent, false)");
        return new VideoThumbViewHolder(view);
    }

    public ThumbAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.thumbs.size();
    }
}
