/*
 * Forwards every scroll of the video frames list to the trimmer view's scroll handler.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.consumer.ui.view.VideoTrimmerView;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerScrollListener extends RecyclerView.OnScrollListener {
    public final VideoTrimmerView trimmerView;

    public TrimmerScrollListener(VideoTrimmerView view) {
        trimmerView = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Called for any scroll, including the zero-delta calls RecyclerView makes after layout.
        trimmerView.onVideoFramesScrolled();
    }
}
