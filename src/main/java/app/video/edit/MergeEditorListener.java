/*
 * Bridges the editor's callbacks to a suspended coroutine. Success resumes the continuation with
 * the output file's absolute path, failure resumes it with an AssertionError, and progress reports
 * are ignored.
 */
package app.video.edit;

import VideoHandle.OnEditorListener;


import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class MergeEditorListener implements OnEditorListener {
    public final CancellableContinuation continuation;
    public final File outputFile;

    public MergeEditorListener(CancellableContinuation continuation, File outputFile) {
        this.continuation = continuation;
        this.outputFile = outputFile;
    }

    @Override
    public void onFailure() {
        this.continuation.resumeWith(kotlin.ResultKt.createFailure(new AssertionError("Can't add audio to video")));
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSuccess() {
        Continuation continuation = this.continuation;
        File outputFile = this.outputFile;
        Intrinsics.checkNotNullExpressionValue(outputFile, "outputFile");
        // The waiting coroutine receives the path string, not the File itself.
        continuation.resumeWith(outputFile.getAbsolutePath());
    }
}
