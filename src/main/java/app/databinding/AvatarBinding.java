/*
 * Abstract data-binding base for a layout with a button and an avatar image. It exposes two
 * Runnable click handlers, and a subclass implements their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quaralio.lite_android.ui.view.AvatarView;

public abstract class AvatarBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView avatarImage;

    /**
     * Both handlers start as null. This class never assigns them, so they stay null until a setter
     * implementation or a caller sets them.
     */
    public Runnable onPrimaryClick;

    public Runnable onSecondaryClick;

    public AvatarBinding(Object obj, View view, int i, Button button2, AvatarView avatarView, ImageView imageView, Barrier barrier, MaterialTextView materialTextView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.button = button2;
        this.avatarImage = imageView;
    }

    public abstract void setOnPrimaryClick(Runnable onPrimaryClick);

    public abstract void setOnSecondaryClick(Runnable onSecondaryClick);
}
