/*
 * Abstract data-binding base for a layout with an action button, a container, title and subtitle
 * texts and a RecyclerView; it only forwards the binding component, root view and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialListBinding extends ViewDataBinding {

    public MaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionBtn, LinearLayout container, TextView titleTv, TextView subTitleTv,
        RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
