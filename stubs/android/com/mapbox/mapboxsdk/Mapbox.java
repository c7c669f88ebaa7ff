// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk, 9.2.1 is served but draws its map natively
// through OpenGL, which can't run here). This package holds only the members the surprise day map
// calls: a plain map view that draws a solid ground and the markers at their places, moves its camera
// at once, and hands a tap on a marker to the symbol click listeners. No tiles or styles are fetched.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Keeps the access token; the stand-in fetches nothing with it. */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || !instance.accessToken.equals(accessToken)) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }
}
