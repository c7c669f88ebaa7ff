/*
 * Abstract base for the sticker win dialog binding. It takes the two buttons, three images, loader
 * and four text views in the order StickerWinBinding passes them, but stores none of them and only
 * forwards the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.core.GradientTextView;

public abstract class SurpriseDialogBinding extends ViewDataBinding {

    public SurpriseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnStickerWinAction, MaterialButton btnStickerWinClose, ImageView imgConfettiLeft, ImageView imgConfettiRight, ImageView imgStickerWin, SurpriseLoader progress, GradientTextView tvStickerWin, MaterialTextView tvStickerWinComment, TextView tvStickerWinMessage, MaterialTextView tvStickerWinName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
