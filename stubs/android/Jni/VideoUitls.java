// Stand-in for EpMedia's Jni.VideoUitls (EpMedia, an FFmpeg video editor, is not served here): the
// duration of a video file or URL in microseconds, read with the platform's MediaMetadataRetriever;
// 0 when it can't be read.
package Jni;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class VideoUitls {

    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0L : Long.parseLong(millis) * 1000L;
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }
}
