/*
 * Pairs where content goes (a ShareDestination) with what is shared (a ShareContent2) as an
 * immutable value. Two instances are equal when both parts are equal, and the hash and text form
 * are built from the same two fields.
 */
package share.content;

import com.quaralio.lite_android.commonToMainProject.share.ShareDestination;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShareData {

    public final ShareDestination destination;
    public final ShareContent2 content;

    /**
     * Neither argument is null-checked, so either field may be null.
     */
    public ShareData(ShareDestination shareDestination, ShareContent2 shareContent) {
        this.destination = shareDestination;
        this.content = shareContent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Compares both fields null-safely, so two instances holding null in the same field
            // still match.
            return other instanceof ShareData && Intrinsics.areEqual(this.destination, ((ShareData) other).destination) && Intrinsics.areEqual(this.content, ((ShareData) other).content);
        }
        return true;
    }

    public int hashCode() {
        ShareDestination shareDestination = this.destination;
        // Hash is destination hash * 31 + content hash, with 0 standing in for any null field.
        int hashCode = (shareDestination != null ? shareDestination.hashCode() : 0) * 31;
        ShareContent2 shareContent = this.content;
        return hashCode + (shareContent != null ? shareContent.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = TextHelper.newBuilderWithString("ShareData(destination=");
        builder.append(this.destination);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(")");
        return builder.toString();
    }
}
