/*
 * Glide request listener that passes a loaded drawable to a callback and ignores failures.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.functions.Function1;

public final class DrawableLoadListener implements RequestListener {

    public final Function1 onLoaded;

    public DrawableLoadListener(Function1 function1) {
        this.onLoaded = function1;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        if (drawable != null) {
            this.onLoaded.invoke(drawable);
        }
        // Returning true here too means Glide leaves the target alone, so showing the drawable is
        // up to the callback.
        return true;
    }
}
