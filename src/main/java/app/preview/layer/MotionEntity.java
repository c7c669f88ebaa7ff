package app.preview.layer;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Contract for an item the motion view can move, rotate, scale, hit-test and release.
 */
public interface MotionEntity {

    int getParentWidth();

    int getParentHeight();

    void setRotation(float rotation);

    void setScale(float scale);

    Layer getLayer();

    View getView();

    float getAxisValue(int axis);

    float getAxisOffset(int axis);

    void moveBy(float dx, float dy);

    Rect getTransformedRect();

    boolean containsPoint(float x, float y);

    Point toPoint(int x, int y);

    void release();
}
