package app.video.motion.model;

import android.graphics.Point;
import android.view.View;

/**
 * Entity that can be moved, scaled and rotated inside a parent whose size it reports.
 */
public interface MotionEntity {

    Layer getLayer();

    float getRelativeX(int x);

    float getRelativeY(int y);

    Point toScreenPoint(int x, int y);

    int getParentWidth();

    void setScale(float scale);

    View getView();

    void release();

    void setRotation(float rotation);

    void setPosition(float x, float y);

    int getParentHeight();
}
