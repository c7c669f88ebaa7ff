/*
 * Plays one sound item's audio with an ExoPlayer next to its name, author, rounded cover and
 * favorite state. bind fills the views and calls setPlayer, which prepares a paused HTTP source,
 * stores the URL and adds playerListener. Tapping the cover toggles playback and the play/pause
 * icon, and at the end of a track the listener pauses and rewinds. Detach releases the player and
 * installs a fresh lazy holder, and reattach prepares the stored URL again.
 */
package com.quaralio.consumer.ui.view.explore_view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.flags.FlagListener
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import kotlinx.android.synthetic.main.explore_music_view.view.*

class ExploreMusicView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.explore_music_view, this)
        // Reports the inverse of the favorite button's current selection; the button's own state
        // is set only through bind.
        favoriteBtn.setOnClickListener { listener?.onStateChanged(!it.isSelected) }
        musicImage.setOnClickListener {
            exoPlayer.apply {
                playWhenReady = !isPlaying
                playerBtn.setImageResource(
                    if (exoPlayer.isPlaying) R.drawable.exo_icon_pause else R.drawable.exo_icon_play
                )
            }
        }
    }

    // The player is built on first use: from bind, a tap, attach, or detach.
    private var exoPlayerHolder =
        lazy { SimpleExoPlayer.Builder(context).build() }

    // Last bound URL, kept so onAttachedToWindow can prepare it again on a new player; null until
    // the first bind.
    private var lastMusicUrl: String? = null

    private val exoPlayer get() = exoPlayerHolder.value

    var listener: FlagListener? = null

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Pause and rewind to the start once the track has finished
            if (playbackState == Player.STATE_ENDED) {
                exoPlayer.apply {
                    this.playWhenReady = false
                    // C.TIME_UNSET seeks to the default position of the current window rather than
                    // to a fixed millisecond offset.
                    seekTo(currentWindowIndex, C.TIME_UNSET)
                }
                playerBtn.setImageResource(
                    if (exoPlayer.isPlaying) R.drawable.exo_icon_pause else R.drawable.exo_icon_play
                )
            }
        }
    }

    private fun setPlayer(musicUrl: String) {
        // The source uses no DRM and the default load-error policy.
        val source = ProgressiveMediaSource.Factory(
            DefaultHttpDataSourceFactory(getUserAgent(), null),
            DefaultExtractorsFactory()
        )
            .setDrmSessionManager(
                DrmSessionManager.getDummyDrmSessionManager()
            )
            .setLoadErrorHandlingPolicy(
                DefaultLoadErrorHandlingPolicy()
            )

        lastMusicUrl = musicUrl
        exoPlayer.apply {
            prepare(source.createMediaSource(Uri.parse(musicUrl)))
            // The player is prepared paused, so binding never starts audio; playback waits for a
            // tap on the cover.
            playWhenReady = false
            addListener(playerListener)
        }
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(this.context, "player.example")
    }

    fun bind(songItem: SoundItem) {
        musicName.text = songItem.name
        musicAuthor.text = songItem.author

        val favorite = songItem.isBookmarked
        favoriteBtn.favorite = favorite
        musicImage.load(songItem.imageUrl) {
            transformations(RoundedCornersTransformation(8F, 8F, 8F, 8F))
        }

        setPlayer(songItem.songUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val url = lastMusicUrl
        // The holder is uninitialized only before first use or after detach swapped it; without a
        // prior bind, url is null and nothing is prepared.
        if (!exoPlayerHolder.isInitialized() && url != null) {
            setPlayer(url)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoPlayer.apply {
            stop(false)
            release()
        }
        listener = null
        exoPlayer.removeListener(playerListener)
        // The next access builds a new player, and isInitialized() stays false until then.
        exoPlayerHolder = lazy { SimpleExoPlayer.Builder(context).build() }
    }
}
