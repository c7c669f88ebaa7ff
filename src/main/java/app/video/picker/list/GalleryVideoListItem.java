/*
 * Immutable row model for the gallery video picker. It carries the id, the length, the label, the
 * cover, the content URI and whether the video is selected. A masked copy routine lets callers
 * change chosen fields. Equality and hashing cover all six fields, so a change to any one makes it
 * a different item.
 */
package app.video.picker.list;

import android.graphics.Bitmap;
import android.net.Uri;

import app.database.util.TextHelper;
import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryVideoListItem implements IdentifiableItem<Long> {
    public final long videoId;
    public final long duration;
    public final String durationString;
    public final Bitmap thumbnail;
    public final Uri contentUri;
    public final boolean selected;

    /**
     * Copies {@code item}; every value whose bit is set in {@code mask} is taken from {@code item}
     * instead of the given argument.
     */
    public static GalleryVideoListItem copy(GalleryVideoListItem item, long videoId, long duration,
                                            String durationString, Bitmap thumbnail, Uri contentUri,
                                            boolean selected, int mask) {
        // Mask bits: 1 is the id, 2 the duration, 4 the label, 8 the thumbnail, 0x10 the URI and
        // 0x20 the selection. For example, mask 0x1F keeps every field from the item and takes
        // only the passed selected value.
        long newId = (mask & 1) != 0 ? item.getId().longValue() : videoId;
        long newDuration = (mask & 2) != 0 ? item.duration : duration;
        String newDurationString;
        if ((mask & 4) != 0) {
            newDurationString = item.durationString;
        } else {
            newDurationString = durationString;
        }
        Bitmap newThumbnail;
        if ((mask & 8) != 0) {
            newThumbnail = item.thumbnail;
        } else {
            newThumbnail = thumbnail;
        }
        Uri newContentUri = contentUri;
        if ((mask & 0x10) != 0) {
            newContentUri = item.contentUri;
        }
        boolean newSelected = (mask & 0x20) != 0 ? item.selected : selected;
        // The not-null checks run on the merged values, so a null argument is fine when its bit
        // takes the item's value instead.
        Intrinsics.checkNotNullParameter(newDurationString, "durationString");
        Intrinsics.checkNotNullParameter(newThumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(newContentUri, "contentUri");
        return new GalleryVideoListItem(newId, newDuration, newDurationString, newThumbnail, newContentUri, newSelected);
    }

    public GalleryVideoListItem(long videoId, long duration, String durationString, Bitmap thumbnail,
                                Uri contentUri, boolean selected) {
        // The label, thumbnail and URI must not be null. Both ids and duration are primitives with
        // no range checks.
        Intrinsics.checkNotNullParameter(durationString, "durationString");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        this.videoId = videoId;
        this.duration = duration;
        this.durationString = durationString;
        this.thumbnail = thumbnail;
        this.contentUri = contentUri;
        this.selected = selected;
    }

    @Override
    public Long getId() {
        return this.videoId;
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual uses equals, so thumbnails are compared by Bitmap.equals and URIs by
        // Uri.equals.
        if (this != obj) {
            if (obj instanceof GalleryVideoListItem) {
                GalleryVideoListItem item = (GalleryVideoListItem) obj;
                if (this.getId().longValue() == item.getId().longValue()
                        && this.duration == item.duration
                        && Intrinsics.areEqual(this.durationString, item.durationString)
                        && Intrinsics.areEqual(this.thumbnail, item.thumbnail)
                        && Intrinsics.areEqual(this.contentUri, item.contentUri)
                        && this.selected == item.selected) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31, in the same order as the equals checks, so equal
        // items get equal hashes.
        int result = Long.hashCode(this.getId().longValue()) * 31;
        result = TextHelper.mixHash(this.duration, result, 31);
        String durationText = this.durationString;
        result = (result + (durationText != null ? durationText.hashCode() : 0)) * 31;
        result = (result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0)) * 31;
        result = (result + (this.contentUri != null ? this.contentUri.hashCode() : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        // Builds a text form such as "GalleryVideoListItem(id=…, …, isSelected=true)". The id is
        // printed through getId.
        return TextHelper.appendAndClose(
                TextHelper.newBuilder("GalleryVideoListItem(id=").append(this.getId())
                        .append(", duration=").append(this.duration)
                        .append(", durationString=").append(this.durationString)
                        .append(", thumbnail=").append(this.thumbnail)
                        .append(", contentUri=").append(this.contentUri)
                        .append(", isSelected="),
                this.selected,
                ")");
    }
}
