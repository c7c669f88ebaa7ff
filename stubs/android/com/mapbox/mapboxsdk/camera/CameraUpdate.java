// Stand-in for the Mapbox Maps SDK's CameraUpdate (see com.mapbox.mapboxsdk.Mapbox): the position a
// camera move goes to, worked out when the move is applied.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
