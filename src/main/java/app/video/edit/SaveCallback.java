/*
 * Three-stage notification for a save: started, saved with the resulting file, or failed.
 */
package app.video.edit;

import java.io.File;

public interface SaveCallback {
    void onSaved(File file);

    void onStarted();

    void onFailure();
}
