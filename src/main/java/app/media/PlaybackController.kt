package app.media

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays one song preview at a time for the song lists. play starts the given url from its
 * beginning; onComplete runs when that track ends on its own.
 */
class PlaybackController(private val context: Context) {

    private var player: SimpleExoPlayer? = null
    private var onComplete: (() -> Unit)? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) onComplete?.invoke()
        }
    }

    fun play(onComplete: () -> Unit, url: String) {
        this.onComplete = onComplete
        val player = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(listener)
            player = it
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        player.prepare()
        player.playWhenReady = true
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun stop() {
        player?.stop()
    }
}
