/*
 * Dispatches ActionResponseLiveData results to optional callbacks. A network status goes to
 * onLoading. A success or an error first sends false to onLoading, then passes the data or error
 * to onSuccess or onFailure, and afterwards calls the source's resetAction. Any callback may be
 * null and is then skipped.
 */
package app.common.adapter;

import androidx.lifecycle.Observer;

import com.quaralio.consumer.base.ActionResponseLiveData;

import kotlin.jvm.functions.Function1;

public final class ResponseObserver<T> implements Observer {
    public final ActionResponseLiveData source;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException for a value that is not a Result2; any Result2 kind
        // other than the three handled falls through to the early return with no callback.
        ActionResponseLiveData.Result2 result = (ActionResponseLiveData.Result2) o;
        if (result instanceof ActionResponseLiveData.Result2.Success) {
            if (onLoading != null) {
                onLoading.invoke(Boolean.FALSE);
            }
            if (onSuccess != null) {
                onSuccess.invoke(((ActionResponseLiveData.Result2.Success) result).getData());
            }
        } else if (result instanceof ActionResponseLiveData.Result2.Errors) {
            if (onLoading != null) {
                onLoading.invoke(Boolean.FALSE);
            }
            if (onFailure != null) {
                onFailure.invoke(((ActionResponseLiveData.Result2.Errors) result).getError());
            }
        } else {
            if (result instanceof ActionResponseLiveData.Result2.NetworkStatus && onLoading != null) {
                onLoading.invoke(((ActionResponseLiveData.Result2.NetworkStatus) result).getStatus());
            }
            // Loading updates return early, so the action is only reset after a success or an error
            return;
        }
        // Runs after the callbacks, so they see the result before the action is reset.
        source.resetAction.invoke();
    }

    public ResponseObserver(ActionResponseLiveData source, Function1 onLoading, Function1 onSuccess, Function1 onFailure) {
        this.source = source;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
