/*
 * Abstract binding for an input field layout that keeps only the content container view as a
 * field; the location image, edit text, text views, input layout and button passed to the
 * constructor are not retained.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;

    public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLocation, EditText inputView, TextView inputText, TextInputLayout textInputView, View contentView, MaterialButton btnSetCurrentLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
