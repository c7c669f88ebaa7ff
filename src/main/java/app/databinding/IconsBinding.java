/*
 * Base binding for a layout of three icons and a title. The constructor forwards only the binding
 * component, root and observed-field count, and keeps none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconsBinding extends ViewDataBinding {
  public IconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
