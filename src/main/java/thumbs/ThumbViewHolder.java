/*
 * Plain view holder for a thumbnail row; it stores no child views, so ThumbAdapter looks up the
 * image view on every bind.
 */
package thumbs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public ThumbViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
