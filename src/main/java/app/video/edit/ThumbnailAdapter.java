/*
 * Shows the bitmaps in a list as a RecyclerView with one thumbnail item per bitmap. The item count
 * is the size of the list, each holder inflates the thumbnail item layout, and binding puts the
 * bitmap at that position into the item's thumb ImageView. The list starts empty and the adapter
 * never sends change notifications itself, so whoever fills the public list must notify the
 * adapter.
 */
package app.video.edit;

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

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {

    public final Context context;
    /**
     * Backing list whose size and order decide which items are shown.
     */
    public final List<Bitmap> bitmaps;

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_thumb_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…em_layout, parent, false)");
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(holder, "holder");
        bitmap = bitmaps.get(position);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((ImageView) view.findViewById(R.id.thumb)).setImageBitmap(bitmap);
    }


    public ThumbnailAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bitmaps = new ArrayList<Bitmap>();
    }
}
