// Stand-in for EpMedia's OnEditorListener (VideoHandle), an FFmpeg video editor that no registry serves.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
