/*
 * Plain view holder for one thumbnail row. The adapter looks up its image view each time it binds.
 */
package app.video.picker.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbViewHolder extends RecyclerView.ViewHolder {

    public VideoThumbViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
