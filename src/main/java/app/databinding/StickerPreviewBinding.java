/*
 * Abstract data-binding base for a sticker preview screen. It keeps only the blurred background
 * view as a field and forwards the rest of construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.video.preview.view.StickersMotionView;
import com.quaralio.lite_android.ui.view.core.ImageWithText;

public abstract class StickerPreviewBinding extends ViewDataBinding {

    public final View blurrBackground;
    public StickerPreviewBinding( Object _bindingComponent,  View _root, int _localFieldCount,  View blurrBackground,  ImageView cancelButton,  Button doneButton,  ImageWithText noInternetTitle,  ImageWithText noInternetSubtext,  StickersMotionView previewView,  FrameLayout stickerPlaceholder,  ProgressBar stickersProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurrBackground = blurrBackground;
    }
}
