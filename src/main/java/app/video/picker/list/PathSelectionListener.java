/*
 * Callback that receives the chosen file path as a string.
 */
package app.video.picker.list;

public interface PathSelectionListener {

    public abstract void onPathSelected(String path);
}
