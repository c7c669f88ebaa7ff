// Stand-in for EpMedia's VideoHandle.OnEditorListener (EpMedia, an FFmpeg video editor, is not served
// here). The editor stand-in (EpEditor) reports through it.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
