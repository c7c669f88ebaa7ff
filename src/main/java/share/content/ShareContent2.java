/*
 * Immutable descriptions of what is being shared: an image, a video or text with an optional link.
 * Each concrete subclass passes its own ShareableType constant to the shared base constructor,
 * rejects a null required argument through Intrinsics, and defines value equality over its own
 * fields. Two instances of different subclasses never compare equal, even when they hold the same
 * Uri, because each equals first checks the exact subclass. The toString output gives the subclass
 * kind and field names in parentheses.
 */
package share.content;

import android.net.Uri;

import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType;

import app.database.util.TextHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShareContent2 {

    /**
     * Image share wrapping one file Uri; equality and hashing depend only on that Uri.
     */
    public final static class ImageContent extends ShareContent2 {

        public final Uri uri;

        public ImageContent(Uri content) {
            super(ShareableType.Image, null);
            // Fails with a NullPointerException naming "uriToFile" when content is null, so the
            // uri field is never null afterwards.
            Intrinsics.checkNotNullParameter(content, "uriToFile");
            this.uri = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Intrinsics.areEqual compares null-safely, so the call never throws even though
                // the uri is never null here.
                return (other instanceof ImageContent) && Intrinsics.areEqual(this.uri, ((ShareContent2.ImageContent) other).uri);
            }
            return true;
        }

        public int hashCode() {
            // The null branch returning 0 is never reached after the constructor check, so the
            // hash is simply the Uri's hash.
            Uri uri = this.uri;
            if (uri != null) {
                return uri.hashCode();
            }
            return 0;
        }

        public String toString() {
            // Produces text such as "Image(uriToFile=" followed by the Uri's string form and ")".
            StringBuilder builder = TextHelper.newBuilderWithString("Image(uriToFile=");
            builder.append(this.uri);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Text share with a required message and an optional link.
     */
    public final static class TextContent extends ShareContent2 {

        public final String text;
        /**
         * May be null; the constructor checks only the text.
         */
        public final Uri link;

        public TextContent(String text, Uri link) {
            super(ShareableType.Text, null);
            Intrinsics.checkNotNullParameter(text, "shareText");
            this.text = text;
            this.link = link;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two texts match only if both the text and the link agree, with two null links
                // counting as equal.
                return (other instanceof TextContent) && Intrinsics.areEqual(this.text, ((ShareContent2.TextContent) other).text) && Intrinsics.areEqual(this.link, ((ShareContent2.TextContent) other).link);
            }
            return true;
        }

        public int hashCode() {
            String text = this.text;
            // Combines the fields as text.hashCode() * 31 + link hash. A null link adds 0, so "hi"
            // with no link hashes to "hi".hashCode() * 31.
            int hashCode = (text != null ? text.hashCode() : 0) * 31;
            Uri uri = this.link;
            return hashCode + (uri != null ? uri.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = TextHelper.newBuilderWithString("Text(shareText=");
            builder.append(this.text);
            builder.append(", shareLink=");
            builder.append(this.link);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Video share shaped like ImageContent but with a different type constant, so it never equals
     * an image with the same Uri.
     */
    public final static class VideoContent extends ShareContent2 {

        public final Uri uri;

        public VideoContent(Uri content) {
            super(ShareableType.Video, null);
            Intrinsics.checkNotNullParameter(content, "uriToFile");
            this.uri = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof VideoContent) && Intrinsics.areEqual(this.uri, ((ShareContent2.VideoContent) other).uri);
            }
            return true;
        }

        public int hashCode() {
            Uri uri = this.uri;
            if (uri != null) {
                return uri.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelper.newBuilderWithString("Video(uriToFile=");
            builder.append(this.uri);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Accepts a type and a Kotlin constructor marker. Both arguments are unused in this body.
     */
    public ShareContent2(ShareableType shareableType, DefaultConstructorMarker defaultConstructorMarker) {
    }

}
