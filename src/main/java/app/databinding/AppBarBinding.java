/*
 * Binds a layout holding an app bar and its logo, keeping those two views as final fields along
 * with an onRetry callback, while ViewDataBinding supplies the rebind machinery for the subclass
 * that passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final ImageView logo;

  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView logo, Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.logo = logo;
  }

  public Runnable onRetry;
}
