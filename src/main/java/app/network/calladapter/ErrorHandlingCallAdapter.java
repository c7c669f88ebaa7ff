/*
 * Wraps each Retrofit Call in a CallWithErrorHandling, built with the shared Gson, and hands the
 * wrapped call to the next call adapter, whose result is returned. The response type comes
 * unchanged from that delegate, so body conversion is the same as without the wrapper.
 */
package app.network.calladapter;

import com.google.gson.Gson;
import com.quaralio.lite_android.network.adapter.error.CallWithErrorHandling;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ErrorHandlingCallAdapter implements CallAdapter<Object, Call<?>> {
    public final CallAdapter<Object, Call<?>> delegate;
    public final Gson gson;

    public ErrorHandlingCallAdapter(CallAdapter<Object, Call<?>> delegateAdapter, Gson gson) {
        Intrinsics.checkNotNullParameter(delegateAdapter, "delegateAdapter");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.delegate = delegateAdapter;
        this.gson = gson;
    }

    @Override
    public Call<?> adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Object adapt = this.delegate.adapt(new CallWithErrorHandling(call, this.gson));
        Intrinsics.checkNotNullExpressionValue(adapt, "delegateAdapter.adapt(Ca\u2026rrorHandling(call, gson))");
        return (Call<?>) adapt;
    }

    @Override
    public Type responseType() {
        return delegate.responseType();
    }
}
