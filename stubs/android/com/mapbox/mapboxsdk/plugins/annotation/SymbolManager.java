// Stand-in for the Mapbox annotation plugin's SymbolManager (see com.mapbox.mapboxsdk.Mapbox): the
// markers of one map. Each is drawn centred on its place with the style's image of its name, or as a
// plain dot until that image is added; a tap inside a marker goes to the click listeners. Markers are
// drawn even where they overlap.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.ArrayList;
import java.util.List;

public class SymbolManager {
    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final Style style;
    private final List<Symbol> symbols = new ArrayList<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Boolean iconAllowOverlap = false;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        this.style = style;
        dotPaint.setColor(0xFFE5395B);
        mapView.addSymbolManager(this);
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    public void setIconAllowOverlap(Boolean iconAllowOverlap) {
        this.iconAllowOverlap = iconAllowOverlap;
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = new Symbol(options.latLng, options.iconImage);
        symbols.add(symbol);
        mapView.invalidate();
        return symbol;
    }

    public void update(Symbol symbol) {
        mapView.invalidate();
    }

    public void delete(List<Symbol> deleted) {
        symbols.removeAll(deleted);
        mapView.invalidate();
    }

    /** Draws the markers on [canvas], the map view's. */
    public void draw(Canvas canvas) {
        for (Symbol symbol : symbols) {
            Bitmap image = style.getImage(symbol.getIconImage());
            if (image != null) {
                canvas.drawBitmap(image, null, bounds(symbol), null);
            } else {
                canvas.drawOval(bounds(symbol), dotPaint);
            }
        }
    }

    /** Hands a tap at (x, y) on the map view to the listeners, topmost marker first; true when handled. */
    public boolean click(float x, float y) {
        for (int i = symbols.size() - 1; i >= 0; i--) {
            Symbol symbol = symbols.get(i);
            if (bounds(symbol).contains(x, y)) {
                for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                    if (listener.onAnnotationClick(symbol)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private RectF bounds(Symbol symbol) {
        PointF point = mapboxMap.toScreenLocation(symbol.getLatLng());
        Bitmap image = style.getImage(symbol.getIconImage());
        float dot = 24 * mapView.getResources().getDisplayMetrics().density;
        float halfWidth = (image != null ? image.getWidth() : dot) / 2;
        float halfHeight = (image != null ? image.getHeight() : dot) / 2;
        return new RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
    }
}
