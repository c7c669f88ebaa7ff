/*
 * Observable property delegate holding a drawable resource id. Each assignment sets that resource
 * on whatever ImageView the provider returns at that moment.
 */
package app.ui.util;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ImageResourceProperty extends ObservableProperty<Integer> {

    public final Function0<ImageView> imageViewProvider;

    public ImageResourceProperty(Function0<? extends ImageView> function0) {
        // The initial 0 is only stored, because afterChange runs only on assignment, so nothing is
        // set on the view until the first write. Assigning the same id again still calls
        // setImageResource.
        super(0);
        Intrinsics.checkNotNullParameter(function0, "imageViewProvider");
        this.imageViewProvider = (Function0<ImageView>) function0;
    }

    @Override
    public void afterChange(KProperty<?> property, Integer oldValue, Integer newValue) {
        ((Number) oldValue).intValue();
        int intValue = ((Number) newValue).intValue();
        Intrinsics.checkNotNullParameter(property, "property");
        this.imageViewProvider.invoke().setImageResource(intValue);
    }
}
