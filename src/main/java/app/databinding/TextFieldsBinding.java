/*
 * Abstract binding for a block of text views. It keeps label, value, caption, footer and title
 * views plus the observable and plain values a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;
    public final TextView captionView;
    public final TextView footerView;
    public final TextView secondFooterView;

    public String labelText;
    public android.view.View.OnClickListener clickListener;
    public ObservableField<String> titleText;
    public ObservableLong firstLong;
    public ObservableLong secondLong;
    public ObservableLong thirdLong;

    public final TextView subtitleView;

    public final TextView titleView;


    /**
     * Several fields share a view: labelTextView is stored as both titleView and labelView, and
     * subtitleTextView as both subtitleView and captionView. footerTextView, the linear layout and
     * footers 13 to 15 are not kept.
     */
    public TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, TextView labelTextView, TextView footerTextView, TextView valueTextView, TextView subtitleTextView, TextView footerTextView11, TextView footerTextView12, TextView footerTextView13, TextView footerTextView14, TextView footerTextView15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleTextView;
        this.titleView = labelTextView;
        this.labelView = labelTextView;
        this.valueView = valueTextView;
        this.captionView = subtitleTextView;
        this.footerView = footerTextView11;
        this.secondFooterView = footerTextView12;
    }
}
