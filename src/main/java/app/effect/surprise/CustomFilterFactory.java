/*
 * Makes a new camera filter on each call by reflectively invoking the no-argument constructor of
 * the class held by the wrapped custom filter entry.
 */
package app.effect.surprise;

import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.CustomFilters;

public final class CustomFilterFactory implements EffectFilterFactory {

    public final CustomFilters filter;

    @Override
    public com.otaliastudios.cameraview.filter.Filter newInstance() {
        com.otaliastudios.cameraview.filter.Filter instance;
        try {
            // Only access and instantiation failures fall back to NoFilter; exceptions thrown by
            // the constructor itself propagate to the caller.
            instance = (com.otaliastudios.cameraview.filter.Filter) this.filter.filterClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            // Fall back to a plain filter when the class cannot be instantiated
            instance = new com.otaliastudios.cameraview.filter.NoFilter();
        }
        return instance;
    }

    public CustomFilterFactory(CustomFilters filter) {
        this.filter = filter;
    }
}
