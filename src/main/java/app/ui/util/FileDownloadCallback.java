/*
 * Callbacks for a file download: its start, its failure, or its success with the file.
 */
package app.ui.util;

import java.io.File;

public interface FileDownloadCallback {
    void onFailure();
    void onStart();
    void onSuccess(File file);
}
