package app.effect.surprise;

import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.CustomFilters;

/**
 * Creates CustomFilters filters by reflection on filterClass, producing a new instance on every
 * call.
 */
public final class CustomFilterFactory implements EffectFilterFactory {

    public final CustomFilters filter;

    @Override
    public d.l.a.s.b newInstance() {
        d.l.a.s.b instance;
        try {
            // Needs an accessible no-argument constructor. Exceptions thrown by the constructor
            // itself are not caught here and reach the caller.
            instance = (d.l.a.s.b) this.filter.filterClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            // Fall back to a plain filter when the class cannot be instantiated
            instance = new d.l.a.s.c();
        }
        return instance;
    }

    public CustomFilterFactory(CustomFilters filter) {
        this.filter = filter;
    }
}
