package app.profile.data;

import android.net.Uri;

import app.BindingAdapters;

import app.profile.location.EditProfileForm;

import com.quaralio.lite_android.interactors.profile.UploadSolterexPictureInteractorImpl;

import com.quaralio.lite_android.ui.profile.common.EditFieldType;

import java.util.Map;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges upload callbacks to a suspended caller. Only onError and onSuccess resume the
 * continuation, onError with a failure and onSuccess with an EditProfileForm; the others ignore
 * their calls.
 */
public final class SolterexUploadCallback implements UploadCallback {
    public final CancellableContinuation continuation;
    public final UploadSolterexPictureInteractorImpl interactor;
    public final Uri imageUri;
    public final Map params;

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
        // A null error still resumes with a failure, built from a null value.
        this.continuation.resumeWith(BindingAdapters.createFailure(new Throwable(error != null ? error.getDescription() : null)));
    }

    @Override
    public void onSuccess(String requestId, Map resultData) {
        Continuation continuation = this.continuation;
        EditFieldType editFieldType = EditFieldType.IMAGE;
        StringBuilder sb = new StringBuilder();
        String publicId = (String) this.params.get("public_id");
        // The id is the part of public_id after its last "/", then '.', then the image's file extension. A
        // missing public_id makes StringBuilder append the literal text "null".
        sb.append(publicId != null ? StringsKt.substringAfterLast(publicId, "/", publicId) : null).append('.').append(BindingAdapters.getFileExtension(this.interactor.getApplication(), this.imageUri));
        continuation.resumeWith(new EditProfileForm(editFieldType, BindingAdapters.mapOf(new Pair("id", sb.toString())), null, 4));
    }

    public SolterexUploadCallback(CancellableContinuation continuation, UploadSolterexPictureInteractorImpl interactor, Uri imageUri, Map params) {
        this.continuation = continuation;
        this.interactor = interactor;
        this.imageUri = imageUri;
        this.params = params;
    }
}
