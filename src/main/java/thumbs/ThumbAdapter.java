/*
 * Shows a list of bitmaps as thumbnails in a RecyclerView: each row is inflated from the thumbnail
 * layout and bound by putting the bitmap at the same index into its thumb ImageView.
 */
package thumbs;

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

public final class ThumbAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Starts empty, so the adapter shows no rows until bitmaps are added; RecyclerView sees added
     * bitmaps only after a notify call.
     */
    public final List<Bitmap> bitmaps = new ArrayList();

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public ThumbAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException for any holder not made by onCreateViewHolder, which
        // only creates ThumbViewHolder.
        holder = (ThumbViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within the list; the Kotlin check then throws if a null bitmap was
        // stored.
        Bitmap bitmap = bitmaps.get(position);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The thumb view is looked up on each bind because ThumbViewHolder stores no child views.
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((ImageView)itemView.findViewById(R.id.thumb)).setImageBitmap(bitmap);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context; attachToRoot false lets the parent supply
        // layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lite_video_thumb_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…em_layout, parent, false)");
        return new ThumbViewHolder(view);
    }
}
