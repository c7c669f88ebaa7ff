/*
 * Value pair of a cover URI string and a story flag, with equals, hashCode and toString built from
 * both fields. Two instances are equal only when the URI strings match and the flags match.
 */
package app.video.state;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CoverImageData {
    public final String coverUri;
    public final boolean isStory;

    public CoverImageData(String coverUri, boolean isStory) {
        // A null coverUri makes the constructor throw.
        Intrinsics.checkNotNullParameter(coverUri, "coverUri");
        this.coverUri = coverUri;
        this.isStory = isStory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoverImageData) {
                CoverImageData coverImageData = (CoverImageData) obj;
                if (Intrinsics.areEqual(this.coverUri, coverImageData.coverUri)) {
                    if (this.isStory == coverImageData.isStory) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.coverUri;
        // Example: coverUri "a" hashes to 97, times 31 gives 3007, and isStory true adds 1 for
        // 3008.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean z = this.isStory;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces text such as CoverImageData(coverUri=..., isStory=true).
        StringBuilder builder = TextHelper.newBuilderWithString("CoverImageData(coverUri=");
        builder.append(this.coverUri);
        builder.append(", isStory=");
        return TextHelper.finishWithBoolean(builder, this.isStory, ")");
    }
}
