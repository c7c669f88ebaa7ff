/*
 * Abstract ViewDataBinding base for a layout of two buttons, an image and two texts; its
 * constructor forwards only obj, view and i and stores no views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public DialogBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView, Button button2, TextView textView2) {
        super(obj, view, i);
    }
}
