/*
 * Coil image target that puts a loaded thumbnail into an ImageView and gives it the white border
 * background. The start and error callbacks leave the view unchanged, so a failed load keeps
 * whatever the view showed before.
 */
package app.video.clip;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quaralio.R;

import coil.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailTarget implements Target {
    public final ImageView imageView;

    @Override
    public void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.imageView.setImageDrawable(result);
        this.imageView.setBackgroundResource(R.drawable.ic_white_border);
    }

    @Override
    public void onStart(Drawable placeholder) {
    }

    @Override
    public void onError(Drawable error) {
    }

    public ThumbnailTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
