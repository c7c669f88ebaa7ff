/*
 * Callback interface receiving a frame number through its single onFrame method.
 */
package app.animation;

public interface FrameListener {
    void onFrame(int frame);
}
