package app.draft;

import java.util.Objects;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stored as RecordVideoDraft.soundDraftInfo, so its equals and hashCode feed into that class's.
 * All ten fields take part in equals, hashCode and toString, so a new field must go into all
 * three, into copy, and into both mask-taking constructors.
 */
public final class SongDraftInfo {

    /**
     * Holds no state, and its constructor ignores its argument.
     */
    public static final Companion companion = new Companion(null);

    public final String songUrl;

    public final String songName;

    public final String songId;

    public final String author;

    public final String imageUrl;
    public final long songDuration;
    /**
     * Nothing here ties startPlayPosition to endPlayPosition or to songDuration. All three are
     * stored exactly as given, negative or out-of-order values included.
     */
    public final long startPlayPosition;
    public final long endPlayPosition;
    public final float audioVolume;

    public final String fromMusicSelected;

    // A set mask bit takes the value from source; otherwise the strings are null and the numbers are the given ones
    public static SongDraftInfo copy(SongDraftInfo source, String songUrl, String songName, String songId, String author, String imageUrl, long songDuration, long startPlayPosition, long endPlayPosition, float audioVolume, String fromMusicSelected, int mask) {
        // Bits follow declaration order, from 0x1 for songUrl to 0x200 for fromMusicSelected, and
        // 0x3FF (1023) copies every field. For example, mask 0x1E0 takes songDuration, both play
        // positions and audioVolume from source, while all five leading strings and
        // fromMusicSelected become null.
        String newSongUrl = (mask & 1) != 0 ? source.songUrl : null;
        String newSongName = (mask & 2) != 0 ? source.songName : null;
        String newSongId = (mask & 4) != 0 ? source.songId : null;
        String newAuthor = (mask & 8) != 0 ? source.author : null;
        String newImageUrl = (mask & 0x10) != 0 ? source.imageUrl : null;
        long newSongDuration = (mask & 0x20) != 0 ? source.songDuration : songDuration;
        long newStartPlayPosition = (mask & 0x40) != 0 ? source.startPlayPosition : startPlayPosition;
        long newEndPlayPosition = (mask & 0x80) != 0 ? source.endPlayPosition : endPlayPosition;
        float newAudioVolume = (mask & 0x100) != 0 ? source.audioVolume : audioVolume;
        String newFromMusicSelected = (mask & 0x200) != 0 ? source.fromMusicSelected : null;
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(newSongUrl, "songUrl");
        Intrinsics.checkNotNullParameter(newSongName, "songName");
        Intrinsics.checkNotNullParameter(newSongId, "songId");
        Intrinsics.checkNotNullParameter(newAuthor, "author");
        Intrinsics.checkNotNullParameter(newImageUrl, "imageUrl");
        return new SongDraftInfo(newSongUrl, newSongName, newSongId, newAuthor, newImageUrl, newSongDuration, newStartPlayPosition, newEndPlayPosition, newAudioVolume, newFromMusicSelected);
    }

    // Each set mask bit replaces its argument with the default value
    public SongDraftInfo(String songUrl, String songName, String songId, String author, String imageUrl, long songDuration, long startPlayPosition, long endPlayPosition, float audioVolume, String fromMusicSelected, int mask) {
        // fromMusicSelected alone defaults to null; the other four strings get a non-null default
        // and the numbers get 0. For example, mask 33 (1 | 32) replaces songUrl and songDuration
        // and keeps everything else as passed.
        this((mask & 1) != 0 ? "" : songUrl, (mask & 2) != 0 ? "" : songName, (mask & 4) != 0 ? "" : songId, (mask & 8) != 0 ? "" : author, (mask & 16) != 0 ? "" : imageUrl, (mask & 32) != 0 ? 0 : songDuration, (mask & 64) != 0 ? 0 : startPlayPosition, (mask & 128) != 0 ? 0 : endPlayPosition, (mask & 256) != 0 ? 0 : audioVolume, (mask & 512) != 0 ? null : fromMusicSelected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SongDraftInfo) {
                SongDraftInfo songDraftInfo = (SongDraftInfo)obj;
                // audioVolume goes through Float.compare, so NaN matches NaN and 0.0f differs from
                // -0.0f.
                if (Intrinsics.areEqual(this.songUrl, songDraftInfo.songUrl) && Intrinsics.areEqual(this.songName, songDraftInfo.songName) && Intrinsics.areEqual(this.songId, songDraftInfo.songId) && Intrinsics.areEqual(this.author, songDraftInfo.author) && Intrinsics.areEqual(this.imageUrl, songDraftInfo.imageUrl) && this.songDuration == songDraftInfo.songDuration && this.startPlayPosition == songDraftInfo.startPlayPosition && this.endPlayPosition == songDraftInfo.endPlayPosition && Float.compare(this.audioVolume, songDraftInfo.audioVolume) == 0 && Intrinsics.areEqual(this.fromMusicSelected, songDraftInfo.fromMusicSelected)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String songUrl = this.songUrl;
        // This uses the same field order as equals, so keep the two methods in step when fields
        // are added or removed.
        int hash = (songUrl != null ? songUrl.hashCode() : 0) * 31;
        String songName = this.songName;
        hash = (hash + (songName != null ? songName.hashCode() : 0)) * 31;
        String songId = this.songId;
        hash = (hash + (songId != null ? songId.hashCode() : 0)) * 31;
        String author = this.author;
        hash = (hash + (author != null ? author.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        hash = (hash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        hash = TextHelper.addLongHash(this.songDuration, hash, 31);
        hash = TextHelper.addLongHash(this.startPlayPosition, hash, 31);
        hash = TextHelper.addLongHash(this.endPlayPosition, hash, 31);
        hash = TextHelper.addFloatHash(this.audioVolume, hash, 31);
        String fromMusicSelected = this.fromMusicSelected;
        return hash + (fromMusicSelected != null ? fromMusicSelected.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.builderOf("SongDraftInfo(songUrl=");
        builder.append(this.songUrl);
        builder.append(", songName=");
        builder.append(this.songName);
        builder.append(", songId=");
        builder.append(this.songId);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", songDuration=");
        builder.append(this.songDuration);
        builder.append(", startPlayPosition=");
        builder.append(this.startPlayPosition);
        builder.append(", endPlayPosition=");
        builder.append(this.endPlayPosition);
        builder.append(", audioVolume=");
        builder.append(this.audioVolume);
        builder.append(", fromMusicSelected=");
        return TextHelper.closeWithString(builder, this.fromMusicSelected, ")");
    }

    public SongDraftInfo(String songUrl, String songName, String songId, String author, String imageUrl, long songDuration, long startPlayPosition, long endPlayPosition, float audioVolume, String fromMusicSelected) {
        Intrinsics.checkNotNullParameter(songUrl, "songUrl");
        Intrinsics.checkNotNullParameter(songName, "songName");
        Intrinsics.checkNotNullParameter(songId, "songId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.songUrl = songUrl;
        this.songName = songName;
        this.songId = songId;
        this.author = author;
        this.imageUrl = imageUrl;
        this.songDuration = songDuration;
        this.startPlayPosition = startPlayPosition;
        this.endPlayPosition = endPlayPosition;
        this.audioVolume = audioVolume;
        this.fromMusicSelected = fromMusicSelected;
    }

    public SongDraftInfo() {
        // 1023 (0x3FF) sets all ten mask bits, so none of the nulls and zeros passed here is
        // stored as given. Every field takes its default instead: non-null strings, numbers at 0,
        // and a null fromMusicSelected.
        this(null, null, null, null, null, 0L, 0L, 0L, 0.0f, null, 1023);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
