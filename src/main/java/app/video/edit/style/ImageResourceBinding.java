/*
 * Observable integer property that pushes each newly assigned value into an ImageView as its image
 * resource. The view is fetched through the provider on every change.
 */
package app.video.edit.style;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ImageResourceBinding extends ObservableProperty<Integer> {

    public final Function0<ImageView> imageViewProvider;

    public ImageResourceBinding(Function0<? extends ImageView> imageViewProvider) {
        // Starts at 0. ObservableProperty runs afterChange only on later assignments, so the view
        // is untouched until the first one.
        super(0);
        this.imageViewProvider = (Function0<ImageView>) imageViewProvider;
    }

    @Override
    public void afterChange(KProperty<?> property, Integer oldValue, Integer newValue) {
        int value = newValue.intValue();
        Intrinsics.checkNotNullParameter(property, "property");
        imageViewProvider.invoke().setImageResource(value);
    }
}
