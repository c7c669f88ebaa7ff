// Stand-in for EpMedia's EpVideo (VideoHandle), an FFmpeg video editor that no registry serves:
// it holds the input path and the edits asked for (clip, rotation); EpEditor applies none of them.
package VideoHandle;

public class EpVideo {
    private final String videoPath;
    private float clipStart;
    private float clipDuration;
    private int rotation;
    private boolean mirror;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Keeps {@code duration} seconds from {@code start} seconds on. */
    public EpVideo clip(float start, float duration) {
        this.clipStart = start;
        this.clipDuration = duration;
        return this;
    }

    public EpVideo rotation(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        return this;
    }
}
