// Stand-in for the Mapbox annotation plugin's OnSymbolClickListener (see com.mapbox.mapboxsdk.Mapbox).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    /** True when the tap on [symbol] is handled. */
    boolean onAnnotationClick(Symbol symbol);
}
