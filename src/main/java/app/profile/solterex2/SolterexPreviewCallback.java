/*
 * Receives the loaded solterex preview image, shows it in the edit fragment's preview view and
 * hands its bitmap to the view model for later use.
 */
package app.profile.solterex2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaralio.R;
import com.quaralio.consumer.ui.profile.solterex.SolterexEditFragment;
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load target for the solterex preview; only the success callback g acts.
 */
public final class SolterexPreviewCallback implements coil.target.Target {
    public final SolterexEditFragment owner;

    public SolterexPreviewCallback(SolterexEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Drawable result) {
        // A null result throws here, before the view is touched.
        Intrinsics.checkNotNullParameter(result, "result");
        ((AppCompatImageView) this.owner.requireView().findViewById(R.id.previewSolterexIv)).setImageDrawable(result);
        SolterexViewModel viewModel = this.owner.getViewModel();

        Bitmap bitmap = null;
        // Only a BitmapDrawable has a bitmap to pass on; any other drawable, such as a vector, is
        // still shown but sends null to setAvatarBitmap.
        if (!(result instanceof BitmapDrawable)) {
            result = null;
        }

        BitmapDrawable drawable = (BitmapDrawable) result;
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        }

        viewModel.setAvatarBitmap(bitmap);
    }

    /**
     * Failures and load starts change nothing, so the preview keeps whatever image it showed
     * before.
     */
    @Override
    public void onError(Drawable errorDrawable) {
    }

    @Override
    public void onStart(Drawable placeholder) {
    }
}
