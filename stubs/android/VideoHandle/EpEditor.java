// Stand-in for EpMedia's EpEditor (VideoHandle), an FFmpeg video editor that no registry serves:
// exec writes the input video unchanged to the output path (no clip, rotation or overlay is
// applied), on the calling thread, then reports success, or failure when the input can't be read.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {
    public static class OutputOption {
        public final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        try {
            Files.copy(new File(video.getVideoPath()).toPath(), new File(output.outPath).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
