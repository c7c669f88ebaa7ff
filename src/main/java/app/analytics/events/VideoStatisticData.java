/*
 * Immutable value holder for one surprise video's playback figures: surprise id, playback count,
 * duration and current duration. It has value equality, hashing and a readable toString. Two entry
 * points take a bit mask, where bits 1, 2, 4 and 8 map to surpriseId, playBackCount, duration and
 * currentDuration. The masked constructor sets the selected fields to zero, and copy keeps the
 * selected fields of an existing instance.
 */
package app.analytics.events;

import app.database.util.TextHelper;

public final class VideoStatisticData {
    public final long currentDuration;
    public final long duration;
    public final int playBackCount;
    public final int surpriseId;

    public VideoStatisticData() {
        // Mask 15 sets all four bits, so every field starts at 0.
        this(0, 0, 0, 0, 15);
    }

    public VideoStatisticData(int surpriseId, int playBackCount, long duration, long currentDuration) {
        this.surpriseId = surpriseId;
        this.playBackCount = playBackCount;
        this.duration = duration;
        this.currentDuration = currentDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoStatisticData) {
                VideoStatisticData videoStatisticData = (VideoStatisticData) obj;
                // Equality compares all four fields, so separate instances with the same values
                // are equal. This matches the fields used by hashCode.
                if (this.surpriseId != videoStatisticData.surpriseId || this.playBackCount != videoStatisticData.playBackCount || this.duration != videoStatisticData.duration || this.currentDuration != videoStatisticData.currentDuration) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.surpriseId);
        // The hash folds in surpriseId, then playBackCount, then duration with a factor of 31
        // through the TextHelper helpers, and adds currentDuration's hash last. Every field that
        // equals compares feeds into it.
        return Long.hashCode(this.currentDuration) + TextHelper.hashLongTimes(this.duration, TextHelper.hashIntScaled(this.playBackCount, hashCode * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilderWithString("VideoStatisticData(surpriseId=");
        builder.append(this.surpriseId);
        builder.append(", playBackCount=");
        builder.append(this.playBackCount);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", currentDuration=");
        // Output looks like VideoStatisticData(surpriseId=4, playBackCount=2, duration=30000,
        // currentDuration=12000).
        return TextHelper.appendLongAndString(builder, this.currentDuration, ")");
    }

    // Each bit set in mask replaces the matching argument with 0
    public VideoStatisticData(int surpriseId, int playBackCount, long duration, long currentDuration, int mask) {
        // Example: mask 5 (bits 1 and 4) sets surpriseId and duration to zero and keeps the passed
        // playBackCount and currentDuration.
        surpriseId = (mask & 1) != 0 ? 0 : surpriseId;
        playBackCount = (mask & 2) != 0 ? 0 : playBackCount;
        duration = (mask & 4) != 0 ? 0 : duration;
        currentDuration = (mask & 8) != 0 ? 0 : currentDuration;
        this.surpriseId = surpriseId;
        this.playBackCount = playBackCount;
        this.duration = duration;
        this.currentDuration = currentDuration;
    }

    // Copies data; each bit set in mask keeps the matching value of data instead of the argument
    public static VideoStatisticData copy(VideoStatisticData data, int surpriseId, int playBackCount, long duration, long currentDuration, int mask) {
        // Example: mask 14 keeps data's playBackCount, duration and currentDuration and takes only
        // the new surpriseId.
        surpriseId = (mask & 1) != 0 ? data.surpriseId : surpriseId;
        playBackCount = (mask & 2) != 0 ? data.playBackCount : playBackCount;
        duration = (mask & 4) != 0 ? data.duration : duration;
        currentDuration = (mask & 8) != 0 ? data.currentDuration : currentDuration;
        return new VideoStatisticData(surpriseId, playBackCount, duration, currentDuration);
    }
}
