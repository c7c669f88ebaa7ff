package app.video.edit

import Jni.VideoUitls

import VideoHandle.EpEditor

import android.content.Context

import app.database.util.TextHelper

import java.io.File

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Mixes an extra audio track into a video and resumes the coroutine with the new file's path.
 */
object VideoAudioMerger {

    suspend fun mergeAudio(context: Context, videoPath: String, music: String, startTimeInSec: Float, videoOriginalVolume: Float, newAudioVolume: Float): String {
        val finalCommand: String
        // The output goes to the cache dir under a fresh name; the caller owns the returned file.
        val out = File.createTempFile("video_with_audio", ".mp4", context.getCacheDir())
        val duration = VideoUitls.getDuration(videoPath)
        val cmd = TextHelper.newBuilderWithString("-y ")
                .append("-i " + videoPath + " ") // take video
        // Placed before the second -i, so it seeks only the added audio. Zero or negative starts
        // the audio from the beginning.
        if (startTimeInSec > 0f) cmd.append("-ss " + startTimeInSec + " ") // should we seek audio
        // [0:a] requires the video to have an audio stream. duration=first keeps the mix as long
        // as the video's audio, and -c:v copy keeps the video without re-encoding.
        cmd.append("-i " + music + " ") // take audio
                .append("-filter_complex ")
                .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + videoOriginalVolume + "[a0];") // format audio stream from original video
                .append("[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + newAudioVolume + "[a1];") // format audio stream from added audio
                .append("[a0][a1]amix=inputs=2:duration=first[aout] ") // mix two audio streams
                .append("-map [aout] -ac 2 -c:v copy -map 0:v:0 ")
                .append(out.getAbsolutePath())

        finalCommand = cmd.toString()
        // The editor reports through a listener, so the continuation is handed to it and resumed
        // from there with the path.
        return suspendCancellableCoroutine { cont -> EpEditor.execCmd(finalCommand, duration, MergeEditorListener(cont, out)) }
    }
}
