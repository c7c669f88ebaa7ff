/*
 * Immutable value holder for an id, a url and a size, with equality, hashing and text form all
 * built from those three fields.
 */
package app.video.motion.model;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GiphyOptions {

    public final int id;

    public final String url;
    public final int size;

    public GiphyOptions(int id, String url, int size) {
        // The url is null-checked at construction, so equals and hashCode always have a url to
        // compare and hash.
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GiphyOptions) {
                GiphyOptions giphyOptions = (GiphyOptions) other;
                // Two options are equal only when the id, the url text and the size all match.
                if (this.id == giphyOptions.id && Intrinsics.areEqual(this.url, giphyOptions.url) && this.size == giphyOptions.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.id);
        hashCode = hashCode * 31;
        String str = this.url;
        int urlHash;
        if (str != null) {
            urlHash = str.hashCode();
        } else {
            urlHash = 0;
        }
        hashCode = (hashCode + urlHash) * 31;
        int i = Integer.hashCode(this.size);
        // Computes (id * 31 + url hash) * 31 + size. For example, id 1, size 2 and a url hashing
        // to 10 give (31 + 10) * 31 + 2 = 1273.
        return (i + hashCode);

    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = TextHelper.newBuilderWithString("GiphyOptions(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", size=");
        return TextHelper.appendIntAndString(stringBuilder, this.size, ")");
    }
}
