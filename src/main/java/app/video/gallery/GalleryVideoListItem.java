/*
 * Immutable row model for the video picker grid: an id, a numeric duration with its display
 * string, a thumbnail bitmap, a content URI and a selected flag. getId boxes the primitive id to
 * meet Identifiable<Long>. copy$default builds a changed copy by taking each field from the source
 * when its mask bit is set and from the argument when it is not. equals and hashCode cover every
 * field, selection and thumbnail included, so a row whose selection flips counts as a different
 * value.
 */
package app.video.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryVideoListItem implements Identifiable<Long> {
    public final Uri contentUri;
    public final long duration;
    public final String durationString;
    public final long id;
    public final boolean isSelected;
    public final Bitmap thumbnail;

    /**
     * Mask bits map to fields in constructor order: 1 id, 2 duration, 4 durationString, 8
     * thumbnail, 16 contentUri, 32 isSelected. A set bit keeps the source value. For example, mask
     * 31 with isSelected true keeps the first five fields and stores true as the selection,
     * whatever placeholder values were passed for the others.
     */
    public static GalleryVideoListItem copy$default(GalleryVideoListItem galleryVideoListItem, long id, long duration, String durationString, Bitmap thumbnail, Uri contentUri, boolean isSelected, int mask) {
        Bitmap newThumbnail;
        Uri newContentUri;
        long newId = (mask & 1) != 0 ? galleryVideoListItem.getId().longValue() : id;
        long newDuration = (mask & 2) != 0 ? galleryVideoListItem.duration : duration;
        String newDurationString = (mask & 4) != 0 ? galleryVideoListItem.durationString : durationString;
        // The thumbnail and content uri arguments are taken over when their bits are unset
        if ((mask & 8) != 0) {
            newThumbnail = galleryVideoListItem.thumbnail;
        } else {
            newThumbnail = thumbnail;
        }
        if ((mask & 16) != 0) {
            newContentUri = galleryVideoListItem.contentUri;
        } else {
            newContentUri = contentUri;
        }
        boolean newSelected = (mask & 32) != 0 ? galleryVideoListItem.isSelected : isSelected;
        Objects.requireNonNull(galleryVideoListItem);
        // Only the chosen values are checked, so a null argument whose bit is unset throws here,
        // while a null whose bit is set is ignored.
        Intrinsics.checkNotNullParameter(newDurationString, "durationString");
        Intrinsics.checkNotNullParameter(newThumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(newContentUri, "contentUri");
        return new GalleryVideoListItem(newId, newDuration, newDurationString, newThumbnail, newContentUri, newSelected);
    }

    @Override
    public Long getId() {
        return Long.valueOf(this.id);
    }

    /**
     * Null durationString, thumbnail or contentUri makes the constructor throw before any field is
     * set.
     */
    public GalleryVideoListItem(long id, long duration, String durationString, Bitmap thumbnail, Uri contentUri, boolean isSelected) {
        Intrinsics.checkNotNullParameter(durationString, "durationString");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        this.id = id;
        this.duration = duration;
        this.durationString = durationString;
        this.thumbnail = thumbnail;
        this.contentUri = contentUri;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GalleryVideoListItem) {
                GalleryVideoListItem galleryVideoListItem = (GalleryVideoListItem) obj;
                // Ids are compared first; the remaining fields are checked only when the ids
                // match.
                if (getId().longValue() == galleryVideoListItem.getId().longValue()) {
                    if (this.duration == galleryVideoListItem.duration && Intrinsics.areEqual(this.durationString, galleryVideoListItem.durationString) && Intrinsics.areEqual(this.thumbnail, galleryVideoListItem.thumbnail) && Intrinsics.areEqual(this.contentUri, galleryVideoListItem.contentUri)) {
                        if (this.isSelected == galleryVideoListItem.isSelected) {
                            return true;
                        }
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash takes the fields in the same order equals compares them, multiplying by 31
        // between steps, and the selected flag adds 1 or 0 at the end.
        int idHash = Long.hashCode(getId().longValue()) * 31;
        int durationHash = TextHelper.addLongHash(this.duration, idHash, 31);
        String str = this.durationString;
        int hashCode = (durationHash + (str != null ? str.hashCode() : 0)) * 31;
        Bitmap bitmap = this.thumbnail;
        hashCode = (hashCode + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        Uri uri = this.contentUri;
        hashCode = (hashCode + (uri != null ? uri.hashCode() : 0)) * 31;
        boolean z = this.isSelected;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        // Builds text of the form GalleryVideoListItem(id=..., duration=..., ..., isSelected=...).
        // TextHelper.finishWithBoolean receives the selected flag and the closing parenthesis.
        StringBuilder builder = TextHelper.newBuilderWithString("GalleryVideoListItem(id=");
        builder.append(getId().longValue());
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", durationString=");
        builder.append(this.durationString);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(", contentUri=");
        builder.append(this.contentUri);
        builder.append(", isSelected=");
        return TextHelper.finishWithBoolean(builder, this.isSelected, ")");
    }
}
