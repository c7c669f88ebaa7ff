/*
 * Abstract binding for a sign-up entry screen that keeps only the SurpriseLoader view and a
 * SignUpEntryViewModel field. The header, text and terms views passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.signin.nav.SignUpEntryViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public abstract class SurpriseLoaderBinding2 extends ViewDataBinding {
    public final SurpriseLoader surpriseLoader;

    /**
     * A public field set directly; this class has no setter or dirty tracking for it.
     */
    public SignUpEntryViewModel viewModel;

    public SurpriseLoaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, SurpriseLoader surpriseLoader, TextView headerTitleTextView, ImageView headerLeftIconImageView, ImageView headerRightIconImageView, TextView textPrimaryTextView, TextView textPrimarySecondaryTextView, TextView tvTextDescription, TextView textIndicatorTextView, MaterialTextView termsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surpriseLoader = surpriseLoader;
    }
}
