/*
 * Base binding for a layout of a title, three images and a more icon. The constructor forwards
 * only the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImagesBinding extends ViewDataBinding {

  public TextImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
