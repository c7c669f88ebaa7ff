/*
 * Base binding for a button item layout. The constructor passes the root and the local field count
 * to ViewDataBinding and keeps the button as a final field; mClickListener is a listener variable
 * that is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonItemBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public final Button button;

    public ButtonItemBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView icon, TextView title, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
