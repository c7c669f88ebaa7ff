/*
 * Base binding for the sign-up add-phone screen. It keeps as final fields the views that code uses
 * directly: the app bar, the scroll view, the back icon, the phone input, the PIN container and
 * PIN view, and the continue and next buttons. viewModel is the bound variable of type
 * SignUpAddPhoneViewModel and starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneViewModel;
import com.quaralio.lite_android.ui.view.PINView;
import com.quaralio.lite_android.ui.view.PhoneNumberView;
import com.quaralio.lite_android.ui.view.ProgressButton;

public abstract class SignUpAddPhoneBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView backIcon;

    public final ProgressButton continueButton;

    public final MaterialButton nextButton;

    public final PhoneNumberView phoneInput;
    public final LinearLayout pinContainer;
    public final PINView pinView;

    public final ScrollView scroll;
    /**
     * Unlike the view fields this one is not final, so it can be assigned after the binding is
     * constructed.
     */
    public SignUpAddPhoneViewModel viewModel;

    /**
     * The base class receives only the bindingComponent, the root and the local field count. The
     * views assigned below are the ones callers reach through this type.
     */
    public SignUpAddPhoneBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ScrollView scroll, TextView sxxBackdrop, TextView skip, ProgressButton continueButton, ImageView backIcon, PhoneNumberView phoneInput, MaterialButton nextButton, TextView hint, MaterialTextView title, LinearLayout pinContainer, PINView pinView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scroll = scroll;
        this.continueButton = continueButton;
        this.backIcon = backIcon;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
        this.pinContainer = pinContainer;
        this.pinView = pinView;
    }
}
