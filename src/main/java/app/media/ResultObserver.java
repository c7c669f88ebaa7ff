/*
 * Routes a Result2 from LiveData either to a success callback with its data or to an error handler
 * with its message; when no error handler is given, the message is shown through the fragment
 * instead.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common.AppExtensionsKt;
import app.feature.common.Result2;
import kotlin.jvm.functions.Function1;

public final class ResultObserver<T> implements Observer {
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Fragment fragment;

    public ResultObserver(Function1 onSuccess, Function1 onError, Fragment fragment) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Any non-null value that is not a Result2 makes this cast throw ClassCastException.
        Result2 result = (Result2) obj;
        // Null values are ignored; a Result2 that is neither Success nor Failure matches no branch
        // and is ignored as well.
        if (result != null) {
            if (result instanceof Result2.Success) {
                this.onSuccess.invoke(((Result2.Success) result).data);
            } else if (result instanceof Result2.Failure) {
                Function1 onError = this.onError;
                // onError is optional, and when it is null the failure falls back to the
                // fragment's error display.
                if (onError != null) {
                    onError.invoke(((Result2.Failure) result).message);
                } else {
                    AppExtensionsKt.showError(this.fragment, ((Result2.Failure) result).message, 0, 2);
                }
            }
        }
    }
}
