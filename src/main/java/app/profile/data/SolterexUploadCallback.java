package app.profile.data;

import android.net.Uri;

import app.BindingAdapters;

import app.profile.location.EditProfileForm;

import com.quaralio.lite_android.interactors.profile.UploadSolterexPictureInteractorImpl;

import com.quaralio.lite_android.ui.profile.common.EditFieldType;

import java.util.Map;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt__IndentKt;

/**
 * Bridges upload callbacks to a suspended caller. Only d and e resume the continuation, d with a
 * failure and e with an EditProfileForm; a, b and c ignore their calls.
 */
public final class SolterexUploadCallback implements d.d.g.n.b {
    public final t1.a.k continuation;
    public final UploadSolterexPictureInteractorImpl interactor;
    public final Uri imageUri;
    public final Map params;

    @Override // d.d.g.n.b
    public void a(String requestId, d.d.g.n.a_2 error) {
    }

    @Override // d.d.g.n.b
    public void b(String requestId, long bytes, long totalBytes) {
    }

    @Override // d.d.g.n.b
    public void c(String requestId) {
    }

    @Override // d.d.g.n.b
    public void d(String requestId, d.d.g.n.a_2 error) {
        // A null error still resumes with a failure, built from a null value.
        this.continuation.resumeWith(BindingAdapters.createFailure(new Throwable(error != null ? error.a : null)));
    }

    @Override // d.d.g.n.b
    public void e(String requestId, Map<Object, Object> resultData) {
        Continuation continuation = this.continuation;
        EditFieldType editFieldType = EditFieldType.IMAGE;
        StringBuilder sb = new StringBuilder();
        String str = (String) this.params.get("public_id");
        // The id is W(public_id, "/", null, 2), then '.', then the image's file extension. A
        // missing public_id makes StringBuilder append the literal text "null".
        sb.append(str != null ? StringsKt__IndentKt.W(str, "/", null, 2) : null).append('.').append(BindingAdapters.getFileExtension(this.interactor.application, this.imageUri));
        continuation.resumeWith(new EditProfileForm(editFieldType, BindingAdapters.mapOf(new Pair("id", sb.toString())), null, 4));
    }

    public SolterexUploadCallback(t1.a.k continuation, UploadSolterexPictureInteractorImpl interactor, Uri imageUri, Map params) {
        this.continuation = continuation;
        this.interactor = interactor;
        this.imageUri = imageUri;
        this.params = params;
    }
}
