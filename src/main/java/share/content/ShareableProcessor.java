package share.content;

import app.animation.Result2;

import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel;
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType;

import kotlin.coroutines.Continuation;

/**
 * Turns one model type into shareable content. process delivers a Result2 wrapping a ShareContent2
 * subclass.
 */
public interface ShareableProcessor<T extends ShareableModel> {
    public ShareableType getShareableType(T shareableModel);
    public Object process(T shareableModel, Continuation<? super Result2<? extends ShareContent2>> continuation);
}
