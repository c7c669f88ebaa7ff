package app.profile.solterex2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaralio.R;
import com.quaralio.consumer.ui.profile.solterex.SolterexEditFragment$subscribeToViewModel$1;
import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel;

import s1.s.b.o;

/**
 * Image-load target for the solterex preview; only the success callback g acts.
 */
public final class SolterexPreviewCallback implements n1.s.b {
    public final SolterexEditFragment$subscribeToViewModel$1 owner;

    public SolterexPreviewCallback(SolterexEditFragment$subscribeToViewModel$1 owner) {
        this.owner = owner;
    }

    /**
     * Shows any drawable in the preview, but keeps a bitmap on the view model only for a
     * BitmapDrawable.
     */
    @Override
    public void g(Drawable result) {
        o.e(result, "result");
        ((AppCompatImageView) this.owner.fragment._$_findCachedViewById(R.id.previewSolterexIv)).setImageDrawable(result);
        SolterexViewModel viewModel = this.owner.fragment.getViewModel();

        Bitmap bitmap = null;
        // Other drawable kinds set avatarBitmap to null, clearing any earlier bitmap.
        if (!(result instanceof BitmapDrawable)) {
            result = null;
        }

        BitmapDrawable drawable = (BitmapDrawable) result;
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        }

        viewModel.avatarBitmap = bitmap;
    }

    /**
     * Error and placeholder callbacks leave both the preview and avatarBitmap unchanged.
     */
    @Override
    public void h(Drawable errorDrawable) {
    }

    @Override
    public void i(Drawable placeholder) {
    }
}
