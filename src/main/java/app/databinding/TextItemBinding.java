/*
 * Abstract binding for a titled item row that keeps the title view and a public item field; the
 * subtitle view passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.click.TitledFeedItem;

public abstract class TextItemBinding extends ViewDataBinding {
    public TitledFeedItem item;
    @NonNull
    public final TextView titleText;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
