/*
 * Abstract data-binding base over a layout with two text views, two images, a ProgressButton and a
 * MaterialButton. It stores none of these and only passes the tag object, the root view and the
 * local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.view.ProgressButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public ProgressButtonBinding(Object obj, View view, int i, MaterialTextView materialTextView, ImageView imageView, ImageView imageView2, ProgressButton progressButton, MaterialButton materialButton, MaterialTextView materialTextView2) {
        super(obj, view, i);
    }
}
