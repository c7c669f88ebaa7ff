/*
 * Adapts one of the cameraview library's predefined Filters constants to EffectFilterFactory by
 * delegating newInstance to that constant on every call.
 */
package app.effect.surprise;

import com.otaliastudios.cameraview.filter.Filters;

public final class FilterFactory implements EffectFilterFactory {

    public final Filters filter;

    @Override
    public com.otaliastudios.cameraview.filter.Filter newInstance() {
        com.otaliastudios.cameraview.filter.Filter instance = this.filter.newInstance();
        return instance;
    }

    public FilterFactory(Filters filter) {
        this.filter = filter;
    }
}
