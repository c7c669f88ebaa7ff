package app.media

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays one sound track at a time for the sound lists. [play] loads a track when its url differs
 * from the loaded one and starts it; [resume], [pause] and [stop] act on the loaded track. The
 * callback given with a track runs when that track plays to its end.
 */
class PlaybackController(private val context: Context) {

    private var player: SimpleExoPlayer? = null
    private var trackUrl: String? = null
    private var onEnded: (() -> Unit)? = null

    private val endListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) onEnded?.invoke()
        }
    }

    /**
     * The three sound lists name the end callback and the track url each in their own way; each
     * pair means the same.
     */
    fun play(
        onComplete: (() -> Unit)? = null,
        sign: String? = null,
        onPlaybackEnded: (() -> Unit)? = null,
        uri: String? = null,
        onCompletion: (() -> Unit)? = null,
        trackUrl: String? = null
    ) {
        onEnded = onComplete ?: onPlaybackEnded ?: onCompletion
        val url = sign ?: uri ?: trackUrl
        if (url == null || url == this.trackUrl) return
        this.trackUrl = url
        val current = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(endListener)
            player = it
        }
        current.setMediaItem(MediaItem.fromUri(url))
        current.prepare()
        current.playWhenReady = true
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    /** Stops and forgets the loaded track, so the next [play] loads it again. */
    fun stop() {
        player?.stop()
        player?.release()
        player = null
        trackUrl = null
    }
}
