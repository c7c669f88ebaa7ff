/*
 * Turns each UI state from an ActionLiveData into callback calls. Success and error states first
 * turn loading off, then call onSuccess or onError, and only these two states go on to run the
 * live data's reset action. A network status is passed to showLoading and returns early, and any
 * other state is ignored.
 */
package app.profile.solterex;

import androidx.lifecycle.Observer;

import com.quaralio.lite_android.ui.profile.solterex.ActionLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SolterexActionObserver<T> implements Observer<Object> {
    public final ActionLiveData liveData;
    public final Function1 showLoading;
    public final Function0 onSuccess;
    public final Function1 onError;

    public SolterexActionObserver(ActionLiveData actionLiveData, Function1 showLoading, Function0 onSuccess, Function1 onError) {
        this.showLoading = showLoading;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.liveData = actionLiveData;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes every emitted value is a UiState or null; null matches no instanceof
        // test and is ignored.
        ActionLiveData.UiState uiState = (ActionLiveData.UiState) obj;
        if (uiState instanceof ActionLiveData.UiState.SuccessState) {
            Function1 loading = this.showLoading;
            if (loading != null) {
                loading.invoke(Boolean.FALSE);
            }
            Function0 success = this.onSuccess;
            if (success != null) {
                success.invoke();
            }
        } else if (uiState instanceof ActionLiveData.UiState.Errors) {
            Function1 loading = this.showLoading;
            if (loading != null) {
                loading.invoke(Boolean.FALSE);
            }
            Function1 error = this.onError;
            if (error != null) {
                error.invoke(((ActionLiveData.UiState.Errors) uiState).getError());
            }
        } else if (!(uiState instanceof ActionLiveData.UiState.NetworkStatus)) {
            return;
        } else {
            if (this.showLoading != null) {
                // The status of the NetworkStatus state is handed to showLoading as is, and the
                // method returns without running the reset action.
                this.showLoading.invoke(((ActionLiveData.UiState.NetworkStatus) uiState).getStatus());
                return;
            }
            return;
        }
        this.liveData.getResetAction().invoke();
    }
}
