/*
 * Immutable value holder for a GIF choice: a numeric id, a url, a size, the search query text and
 * a flag for whether search was pressed. The constructor rejects a null url or searchQuery.
 * equals, hashCode and toString each cover all five fields, so two instances built from the same
 * values compare equal and hash alike.
 */
package app.preview.layer;

import kotlin.jvm.internal.Intrinsics;

public final class GiphyOptions {

    public final int id;

    public final String url;

    public final int size;

    public final String searchQuery;

    public final boolean doSearchPressed;

    /**
     * Kotlin's checkNotNullParameter throws if url or searchQuery is null, so both string fields
     * are non-null in every instance. id and size accept any int, including zero and negatives.
     */
    public GiphyOptions(int id, String url, int size, String searchQuery, boolean doSearchPressed) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.id = id;
        this.url = url;
        this.size = size;
        this.searchQuery = searchQuery;
        this.doSearchPressed = doSearchPressed;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GiphyOptions) {
                GiphyOptions options = (GiphyOptions) other;
                if (this.id == options.id && Intrinsics.areEqual(this.url, options.url) && this.size == options.size && Intrinsics.areEqual(this.searchQuery, options.searchQuery) && this.doSearchPressed == options.doSearchPressed) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in the order id, url, size, searchQuery, doSearchPressed,
        // with the boolean adding 1 or 0 last. Changing the field order changes every hash.
        int idHash = Integer.hashCode(this.id);
        int result = ((idHash * 31 + (this.url != null ? this.url.hashCode() : 0)) * 31 + Integer.hashCode(this.size)) * 31;
        String query = this.searchQuery;
        int combined = (result + (query != null ? query.hashCode() : 0)) * 31;

        return combined + (this.doSearchPressed ? 1 : 0);
    }


    @Override
    public String toString() {
        return "GiphyOptions(id=" + this.id + ", url=" + this.url + ", size=" + this.size + ", searchQuery=" + this.searchQuery + ", doSearchPressed=" + this.doSearchPressed + ")";
    }

}
