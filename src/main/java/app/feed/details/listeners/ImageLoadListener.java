/*
 * A Glide RequestListener that holds a reference to the adapter; both of its callbacks return
 * false, so Glide's normal handling always proceeds.
 */
package app.feed.details.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final FeedDetailsAdapter adapter;

    public ImageLoadListener(FeedDetailsAdapter feedDetailsAdapter) {
        this.adapter = feedDetailsAdapter;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, such as showing an error drawable on
        // the target if the request set one.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable on the target itself.
        return false;
    }
}
