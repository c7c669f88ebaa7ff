/*
 * Callback that receives a picked file's path as a string.
 */
package app.video.gallery;

public interface StringCallback {
    void onPicked(String filePath);
}
