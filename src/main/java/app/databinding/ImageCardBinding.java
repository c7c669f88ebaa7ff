/*
 * Abstract data-binding holder for an image card with overlay, title, subtitle and HTML text
 * views; it keeps the main image and holds the bound LoadStateViewModel in a plain field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.nomination.action.LoadStateViewModel;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ImageView actionImage;

    public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , ImageView overlayView
            , TextView subtitleView
            , TextView titleView
            , TextView htmlTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // actionImage and imageView are the same view, assigned from one argument.
        this.actionImage = imageView;
        this.imageView = imageView;
    }

    public LoadStateViewModel mImage;
}
