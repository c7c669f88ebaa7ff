/*
 * Receives new original and added audio volumes from the seek bar listeners.
 */
package app.chart.ui.volume;

public interface VolumeChangeListener {
    void onOriginalVolumeChanged(float progress);

    void onAddedVolumeChanged(float progress);
}
