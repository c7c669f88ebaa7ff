package app.effect.surprise;

import com.otaliastudios.cameraview.filter.Filters;

/**
 * Wraps one Filters constant so it shares the factory type with custom filters.
 */
public final class FilterFactory implements EffectFilterFactory {

    public final Filters filter;

    @Override
    public d.l.a.s.b newInstance() {
        d.l.a.s.b instance = this.filter.a();
        return instance;
    }

    public FilterFactory(Filters filter) {
        this.filter = filter;
    }
}
