// Stand-in for EpMedia's VideoHandle.EpEditor (EpMedia, an FFmpeg video editor, is not served here,
// and FFmpeg can't run on this host). A plain stand-in that lets the callers' steps run: each job
// copies its input video to the output path as it is (edits, commands and merges are not applied;
// a merge keeps the first clip), then reports progress 1 and success to the listener, or failure
// when the copy fails. Each job runs on a thread of its own and reports there, as the callers expect
// (none waits for it; VideoTrimmerUtil's listener blocks that thread while the main thread takes the
// result).
package VideoHandle;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EpEditor {

    public static class OutputOption {
        final String outPath;
        private int width;
        private int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        copy(epVideo.getVideoPath(), outputOption.outPath, listener);
    }

    /** The command's first input (after "-i") is copied to its last word, the output path. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        String[] words = cmd.trim().split("\\s+");
        String input = null;
        for (int i = 0; i + 1 < words.length && input == null; i++) {
            if (words[i].equals("-i")) input = words[i + 1];
        }
        copy(input, words[words.length - 1], listener);
    }

    public static void mergeByLc(Context context, List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener listener) {
        copy(epVideos.isEmpty() ? null : epVideos.get(0).getVideoPath(), outputOption.outPath, listener);
    }

    private static void copy(String inPath, String outPath, OnEditorListener listener) {
        new Thread(() -> copyNow(inPath, outPath, listener), "EpEditor").start();
    }

    private static void copyNow(String inPath, String outPath, OnEditorListener listener) {
        if (inPath == null) {
            listener.onFailure();
            return;
        }
        try (InputStream in = new FileInputStream(inPath); OutputStream out = new FileOutputStream(outPath)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
