package app.ui.util;

import android.widget.ImageView;

import s1.s.a.Function0;
import s1.s.b.Intrinsics;
import s1.t.ObservableProperty;
import s1.w.KProperty;

public final class ImageResourceProperty extends ObservableProperty {

    public final Function0<ImageView> imageViewProvider;

    public ImageResourceProperty(Function0<? extends ImageView> function0) {
        Intrinsics.e(function0, "imageViewProvider");
        // Starts at 0, and the view is not touched until the first assignment.
        super(0);
        this.imageViewProvider = (Function0<ImageView>) function0;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        ((Number) oldValue).intValue();
        int intValue = ((Number) newValue).intValue();
        Intrinsics.e(property, "property");
        // Every assignment reaches the view, which is fetched from the provider each time.
        this.imageViewProvider.invoke().setImageResource(intValue);
    }
}
