// Stand-in for EpMedia's VideoHandle.EpVideo (EpMedia, an FFmpeg video editor, is not served here): a
// video file with the edits asked for it (clip, rotation, filters, pictures drawn over it). FFmpeg
// can't run here, so EpEditor keeps the edits without applying them.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    private final String videoPath;
    private float clipStart;
    private float clipDuration = -1f;
    private int rotation;
    private boolean mirror;
    private final List<String> filters = new ArrayList<>();
    private final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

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

    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
