/*
 * Binds a scrollable screen and exposes its app bar, scroll view and the ProgressButton named
 * submitButton as final fields. mState holds a SignUpStartViewModel as a plain public field, so
 * assigning it does not by itself request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.view.ProgressButton;

import app.signup.screens.SignUpStartViewModel;

public abstract class ScrollableProgressBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final ScrollView scroll;

  public final ProgressButton submitButton;

  public SignUpStartViewModel mState;

  public ScrollableProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ScrollView scroll, MaterialTextView subtitle, MaterialTextView title,
      ImageView topImage, ProgressButton submitButton, MaterialButton getHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.scroll = scroll;
    this.submitButton = submitButton;
  }
}
