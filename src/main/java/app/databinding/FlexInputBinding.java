/*
 * Abstract data-binding base for a layout with a button, a flexbox, a text input, an image and two
 * text views. It stores no view references and only passes the tag object, the root view and the
 * local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexInputBinding extends ViewDataBinding {

    public FlexInputBinding(Object obj, View view, int i, Button button, FlexboxLayout flexboxLayout, EditText editText2, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
    }
}
