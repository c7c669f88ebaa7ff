/*
 * Routes system back presses to the customize fragment's navigateBack. The enabled flag given at
 * construction decides whether the back dispatcher delivers presses to this callback at all.
 */
package app.video.surprise.send;

import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment;

import androidx.activity.OnBackPressedCallback;

public final class SurpriseBackPressedCallback extends OnBackPressedCallback {
    public final CustomizeSurpriseFragment fragment;

    public SurpriseBackPressedCallback(CustomizeSurpriseFragment customizeSurpriseFragment, boolean enabled) {
        super(enabled);
        this.fragment = customizeSurpriseFragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.navigateBack();
    }
}
