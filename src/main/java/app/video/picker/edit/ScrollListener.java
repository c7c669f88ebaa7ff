/*
 * Scroll listener for the frames list that calls VideoTrimmerView.handleScroll on every scroll
 * event, ignoring dx and dy.
 */
package app.video.picker.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final VideoTrimmerView trimmerView;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        VideoTrimmerView.handleScroll(trimmerView);
    }

    public ScrollListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}
