/*
 * Navigation action from the nomination message screen to video playback. It carries an optional
 * Uri and Attachment, both of which may be null. getArguments packs them into a Bundle under "uri"
 * and "attachment", and equals, hashCode and toString compare and print the two values by value.
 */
package app.nomination.message;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.database.util.TextHelper;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToVideoPlayFragment implements NavDirections {

    public final Attachment attachment;

    public final Uri uri;

    @Override
    public int getActionId() {
        return R.id.action_nominationMessageFragment_to_videoPlayFragment;
    }

    /**
     * Uri implements Parcelable, so the first branch always stores it, including when it is null.
     */
    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        Serializable value;
        Serializable value2;
        if (Parcelable.class.isAssignableFrom(Uri.class)) {
            bundle.putParcelable("uri", (Parcelable) this.uri);
        }
        else if (Serializable.class.isAssignableFrom(Uri.class)) {
            value = (Serializable) this.uri;
            bundle.putSerializable("uri", value);
        }
        // Attachment is stored as Parcelable if its type implements that interface, otherwise as
        // Serializable. If it implements neither, the bundle has no "attachment" key at all.
        if (Parcelable.class.isAssignableFrom(Attachment.class)) {
            bundle.putParcelable("attachment", (Parcelable) this.attachment);
        }
        else if (Serializable.class.isAssignableFrom(Attachment.class)) {
            value2 = (Serializable) (Object) this.attachment;
            bundle.putSerializable("attachment", value2);
        }
        return bundle;
    }

    /**
     * Two actions are equal when both their uri and their attachment are equal, with null equal to
     * null.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ActionToVideoPlayFragment) {
                final ActionToVideoPlayFragment actionToVideoPlayFragment = (ActionToVideoPlayFragment) other;
                if (Intrinsics.areEqual(this.uri, actionToVideoPlayFragment.uri) && Intrinsics.areEqual(this.attachment, actionToVideoPlayFragment.attachment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each null field counts as 0. With uri null and an attachment hash of 7, the result is 0*31+7
     * = 7; with a uri hash of 2 and attachment null, it is 62.
     */
    @Override
    public int hashCode() {
        final Uri uri = this.uri;
        int hashCode = 0;
        int hashCode2;
        if (uri != null) {
            hashCode2 = uri.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Attachment attachment = this.attachment;
        if (attachment != null) {
            hashCode = attachment.hashCode();
        }
        return (hashCode2 * 31 + hashCode);
    }

    @Override
    public String toString() {
        final StringBuilder sb = TextHelper.newBuilderWithString("ActionNominationMessageFragmentToVideoPlayFragment(uri=");
        sb.append(this.uri);
        sb.append(", attachment=");
        sb.append(this.attachment);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both values are null by default, so the action can be built without any arguments.
     */
    public ActionToVideoPlayFragment() {
        this(null, null);
    }

    public ActionToVideoPlayFragment(Uri uri, Attachment attachment) {
        this.uri = uri;
        this.attachment = attachment;
    }
}
