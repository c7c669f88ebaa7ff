package app.video.edit;

import Jni.VideoUitls;

import VideoHandle.EpEditor;

import android.content.Context;

import app.database.util.TextHelper;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Mixes an extra audio track into a video and resumes the coroutine with the new file's path.
 */
public final class VideoAudioMerger {
    public static final VideoAudioMerger instance = new VideoAudioMerger();

    public final Object mergeAudio(Context context, String videoPath, String music, float startAt, float originalVolume, float audioVolume, Continuation<? super String> continuation)
            throws IOException {
        String finalCommand;
        // The editor reports through a listener, so the continuation is wrapped to be resumed from
        // there.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        // The output goes to the cache dir under a fresh name; the caller owns the returned file.
        File out = File.createTempFile("video_with_audio", ".mp4", context.getCacheDir());
        long duration = VideoUitls.getDuration(videoPath);
        StringBuilder cmd = TextHelper.newBuilderWithString("-y ")
                .append("-i " + videoPath + " "); // take video
        // Placed before the second -i, so it seeks only the added audio. Zero or negative starts
        // the audio from the beginning.
        if (startAt > 0f) cmd.append("-ss " + startAt + " "); // should we seek audio
        // [0:a] requires the video to have an audio stream. duration=first keeps the mix as long
        // as the video's audio, and -c:v copy keeps the video without re-encoding.
        cmd.append("-i " + music + " ") // take audio
                .append("-filter_complex ")
                .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + originalVolume + "[a0];") // format audio stream from original video
                .append("[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + audioVolume + "[a1];") // format audio stream from added audio
                .append("[a0][a1]amix=inputs=2:duration=first[aout] ") // mix two audio streams
                .append("-map [aout] -ac 2 -c:v copy -map 0:v:0 ")
                .append(out.getAbsolutePath());

        finalCommand = cmd.toString();
        EpEditor.execCmd(finalCommand, duration, new MergeEditorListener(cont, out));
        Object result = cont.getResult();
        // When suspended, the path arrives later through MergeEditorListener.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }
}
