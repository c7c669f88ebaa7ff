/*
 * Forwards a click to the images grid's more-clicked function, looked up anew on each click.
 */
package app.ui.video;

import android.view.View;

import com.quaralio.lite_android.ui.view.ShimmerImageView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreClickListener implements View.OnClickListener {
    public final ImagesGridView imagesGrid;

    public MoreClickListener(ImagesGridView imagesGridView, ShimmerImageView shimmerImageView) {
        this.imagesGrid = imagesGridView;
    }

    @Override
    public final void onClick(View view) {
        // Reading the function at click time picks up one assigned after this listener was built;
        // when it is null the click is ignored.
        Function0<Unit> onMoreClicked = this.imagesGrid.getOnMoreClicked();
        if (onMoreClicked != null) {
            onMoreClicked.invoke();
        }
    }
}
