/*
 * Holds the views of a phone-entry screen: an app bar, a progress button, a scrolling body and an
 * included toolbar binding, plus a slot for a SignUpAddPhoneViewModel2. Concrete subclasses supply
 * the views. This class stores four of them and passes the binding component, root and
 * observed-field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.view.ProgressButton;

import app.signup.actions.addphone.SignUpAddPhoneViewModel2;

public abstract class AppBarScrollBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ProgressButton progressButton;

  public final ScrollView scrollView;

  /**
   * errorState is the binding of an included toolbar layout, so it carries its own views and
   * bindings.
   */
  public final ToolbarBinding errorState;

  public SignUpAddPhoneViewModel2 viewModel;

  public AppBarScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ProgressButton progressButton, ConstraintLayout rootLayout,
      EditText phoneNumberEditText, ScrollView scrollView, ToolbarBinding errorState,
      MaterialTextView title, TextView info, MaterialTextView secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressButton = progressButton;
    this.scrollView = scrollView;
    this.errorState = errorState;
  }
}
