// Stand-in for the Mapbox Maps SDK's MapView (see com.mapbox.mapboxsdk.Mapbox): a plain view that
// shows a solid ground with the symbol managers' markers on it, and hands a tap to the topmost
// marker under it. It pans and zooms only through its camera (MapboxMap), not by gestures.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final List<SymbolManager> symbolManagers = new ArrayList<>();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDE8D0);
    }

    MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The markers of [symbolManager] are drawn on this view from now on. */
    public void addSymbolManager(SymbolManager symbolManager) {
        symbolManagers.add(symbolManager);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SymbolManager symbolManager : symbolManagers) {
            symbolManager.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = symbolManagers.size() - 1; i >= 0; i--) {
                if (symbolManagers.get(i).click(event.getX(), event.getY())) {
                    break;
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
