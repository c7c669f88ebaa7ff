/*
 * Declares the abstract binding for a sign-up flow page with a scrolling form. It exposes the app
 * bar, scroll view, done button and content divider, plus a view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.ProgressButton;

import app.signup.flow.SignUpFlowViewModel;

public abstract class ScrollProgressBinding extends ViewDataBinding {

  public ScrollProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBar, SurpriseLoader loading
      , ScrollView scrollView, MaterialButton submitBtn
      , LinearLayout container, ProgressButton doneBtn, View contentDivider
      , EditText email, TextView emailError, MaterialTextView noReminders
      , TextView pageTitle, TextView remindMe, TextView skipBtn
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // appBar, progressButton and contentDivider are marked @Nullable while scrollView is @NonNull,
    // so callers must null-check the first three before use.
    this.appBar = appBar;
    this.scrollView = scrollView;
    // The doneBtn argument is exposed under the name progressButton.
    this.progressButton = doneBtn;
    this.contentDivider = contentDivider;
  }

  public SignUpFlowViewModel viewModel;

  @Nullable
  public final AppBarLayout appBar;
  @NonNull
  public final ScrollView scrollView;
  @Nullable
  public final ProgressButton progressButton;
  @Nullable
  public final View contentDivider;

}
