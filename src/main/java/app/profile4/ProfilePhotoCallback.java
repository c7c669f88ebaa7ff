/*
 * Connects an upload callback to a suspended coroutine. onError resumes the continuation with a
 * failure that carries the error description. onSuccess resumes it with an EditProfileForm for
 * "profile_photo" whose id comes from the public_id in the metadata given at construction. The
 * other callbacks do nothing.
 */
package app.profile4;

import android.net.Uri;

import com.quaralio.consumer.ui.profile.ProfileDataSource;

import app.BindingAdapters;
import app.profile.edit.form.EditProfileForm;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

import app.database.util.TextHelper;

import kotlinx.coroutines.CancellableContinuation;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;

public final class ProfilePhotoCallback implements UploadCallback {
    public final CancellableContinuation continuation;
    /**
     * The id comes from this map, supplied up front, and not from the map onSuccess receives.
     */
    public final Map metadata;

    @Override
    public void onReschedule(String requestId, ErrorInfo error) {
    }

    @Override
    public void onProgress(String requestId, long bytes, long totalBytes) {
    }

    @Override
    public void onStart(String requestId) {
    }

    @Override
    public void onError(String requestId, ErrorInfo error) {
        // A null ErrorInfo still resumes, with a Throwable whose message is null. The upload
        // should report only one outcome, because resuming a CancellableContinuation twice throws
        // IllegalStateException.
        this.continuation.resumeWith(BindingAdapters.createFailure(new Throwable(error != null ? error.getDescription() : null)));
    }

    @Override
    public void onSuccess(String requestId, Map map) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        StringBuilder sb = new StringBuilder();
        String publicId = (String) this.metadata.get("public_id");
        if (publicId != null) {
            // Keeps the part after the last slash, or the whole id if there is no slash. For
            // example, "profiles/abc123" becomes "abc123" and the id becomes "abc123.jpg".
            publicId = StringsKt.substringAfterLast(publicId, "/", publicId);
        }
        String id = TextHelper.appendTwoStrings(sb, publicId, ".jpg");
        Map params = BindingAdapters.mapOf(new Pair<>("id", id));
        continuation.resumeWith(new EditProfileForm("profile_photo", params));
    }

    public ProfilePhotoCallback(CancellableContinuation continuation, ProfileDataSource profileDataSource, Uri uri, Map metadata) {
        this.continuation = continuation;
        this.metadata = metadata;
    }
}
