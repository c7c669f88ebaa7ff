/*
 * Holds two flags, bookmarked and playing, with value equality, a matching hash and a text form,
 * so two payloads with the same flags are equal.
 */
package app.ui.bookmark;

import app.database.util.TextHelper;

public final class SongBookmarkPayload {
    public final boolean isBookmarked;
    public final boolean isPlaying;

    public SongBookmarkPayload(boolean isBookmarked, boolean isPlaying) {
        this.isBookmarked = isBookmarked;
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongBookmarkPayload)) {
            return false;
        }
        SongBookmarkPayload songBookmarkPayload = (SongBookmarkPayload) obj;
        return this.isBookmarked == songBookmarkPayload.isBookmarked && this.isPlaying == songBookmarkPayload.isPlaying;
    }

    @Override
    public int hashCode() {
        // The hash is bookmarked (1 or 0) times 31 plus playing (1 or 0), so it is only ever 0, 1,
        // 31 or 32; for example, both flags true gives 31 + 1 = 32.
        int bookmarked = this.isBookmarked ? 1 : 0;
        int result = (bookmarked != 0 ? 1 : bookmarked) * 31;
        int playing = this.isPlaying ? 1 : 0;
        return result + (playing == 0 ? playing : 1);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newStringBuilder("SongBookmarkPayload(isBookmarked=");
        builder.append(this.isBookmarked);
        builder.append(", isPlaying=");
        return TextHelper.appendBooleanAndClose(builder, this.isPlaying, ")");
    }
}
