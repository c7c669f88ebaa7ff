/*
 * Bridges the video editor's listener interface to three Kotlin function callbacks. Success and
 * failure run their no-argument actions, and each progress update passes the float progress,
 * boxed, to the one-argument action.
 */
package app.feature.common;

import VideoHandle.OnEditorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoEditorCallback implements OnEditorListener {
  public final Function0 onSuccessAction;
  public final Function0 onFailureAction;
  public final Function1 onProgressAction;

  public VideoEditorCallback(Function0 onSuccessAction, Function0 onFailureAction, Function1 onProgressAction) {
    this.onSuccessAction = onSuccessAction;
    this.onFailureAction = onFailureAction;
    this.onProgressAction = onProgressAction;

  }

  @Override
  public void onSuccess() {
    onSuccessAction.invoke();
  }

  @Override
  public void onFailure() {
    onFailureAction.invoke();
  }

  @Override
  public void onProgress(float progress) {
    onProgressAction.invoke(progress);
  }
}
