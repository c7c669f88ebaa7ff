/*
 * Base binding for a sticker card with title, avatar, message and action views. It exposes no view
 * fields and hands only the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class StickerFromBinding extends ViewDataBinding {

  public StickerFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton stickerFromAction, ImageView stickerFromAvatar, TextView stickerFromMessage,
      TextView stickerFromTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
