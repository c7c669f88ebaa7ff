/*
 * Wraps a lazily built ExoPlayer that plays the song described by the media field. Callers set
 * media first, then call prepare. It builds the player on first use, loads the song URL as a
 * progressive source, seeks to the draft's start position, starts playback once ready and applies
 * the draft volume. seekToFraction can then jump within the same song. Both fields are public and
 * are read again at each step, so they can be swapped between calls.
 */
package app.chart.ui.player;

import android.content.Context;
import android.net.Uri;

import app.draft.SongDraftInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public final class MediaPlayerHolder implements Player.EventListener {
    public SimpleExoPlayer player;
    public SongDraftInfo media;
    public final Context context;

    public MediaPlayerHolder(Context context) {
        this.context = context;
    }

    // fraction is a percentage of the song duration
    public final void seekToFraction(float fraction) {
        // Nothing happens unless both media and player exist, so calling this before prepare does
        // nothing.
        SongDraftInfo currentMedia = media;
        if (currentMedia != null) {
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                // ExoPlayer positions are in milliseconds. With a songDuration of 200000 and a
                // fraction of 25, this seeks to 200000 * 25 / 100 = 50000, and the cast drops any
                // fractional part.
                currentPlayer.seekTo((long) (currentMedia.songDuration * fraction / 100));
            }
        }
    }

    public final void prepare() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        }
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            SongDraftInfo currentMedia = media;
            String songUrl;
            ProgressiveMediaSource mediaSource;
            // Without media or a URL no source is built, but the seek, auto-play and volume steps
            // below still run on the existing player.
            if (currentMedia != null && (songUrl = currentMedia.songUrl) != null) {
                String userAgent = Util.getUserAgent(context, "application.com");
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(Uri.parse(songUrl));
            } else {
                mediaSource = null;
            }
            if (mediaSource != null) {
                currentPlayer.prepare(mediaSource);
            }
            SongDraftInfo positionMedia = media;
            // Falls back to position 0 when no media is set.
            currentPlayer.seekTo(positionMedia != null ? positionMedia.startPlayPosition : 0L);
            currentPlayer.setPlayWhenReady(true);
        }
        SongDraftInfo volumeMedia = media;
        if (volumeMedia != null) {
            float audioVolume = volumeMedia.audioVolume;
            SimpleExoPlayer volumePlayer = player;
            if (volumePlayer != null) {
                // ExoPlayer's setVolume takes a gain where 0 is silent and 1.0 is full level.
                volumePlayer.setVolume(audioVolume);
            }
        }
    }
}
