/*
 * Abstract data-binding base for a layout with a password field; its constructor only forwards the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public EditTextBinding( Object _bindingComponent,  View _root, int _localFieldCount,  EditText passwordEditText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
