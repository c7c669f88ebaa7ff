/*
 * Abstract holder for the views of a calendar layout: a subclass passes in the views it located,
 * and only the included header binding and the legend view are kept as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendarview.CalendarView;

public abstract class CalendarBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextImagesBinding headerBinding;
    @NonNull
    public final View legendLayout;

    public CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, TextImagesBinding headerBinding, View legendLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.legendLayout = legendLayout;
    }
}
