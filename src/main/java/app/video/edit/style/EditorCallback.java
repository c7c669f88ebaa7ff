/*
 * Adapts the video editor's listener interface to three Kotlin function objects. Each callback
 * forwards unchanged: success and failure call their no-argument functions, and progress passes
 * its float to the one-argument function.
 */
package app.video.edit.style;

import VideoHandle.OnEditorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorCallback implements OnEditorListener {

    public final Function0 onSuccessAction;
    public final Function0 onFailureAction;
    public final Function1 onProgressAction;

    public EditorCallback(Function0 onSuccessAction, Function0 onFailureAction, Function1 onProgressAction) {
        this.onSuccessAction = onSuccessAction;
        this.onFailureAction = onFailureAction;
        this.onProgressAction = onProgressAction;
    }

    @Override
    public void onFailure() {
        onFailureAction.invoke();
    }

    @Override
    public void onProgress(float progress) {
        // The float is boxed to a Float because the Kotlin function takes an object argument.
        onProgressAction.invoke(progress);
    }

    @Override
    public void onSuccess() {
        onSuccessAction.invoke();
    }
}
