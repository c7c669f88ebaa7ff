/*
 * Retrofit call-adapter factory that puts an ErrorHandlingCallAdapter in front of whichever
 * adapter follows it in the Retrofit chain.
 */
package app.network.calladapter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    public final Gson gson;

    public ErrorHandlingCallAdapterFactory(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public CallAdapter<?, Call<?>> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Only a parameterized Call<X> return type is handled; any other type, including a raw
        // Call, gets null so Retrofit tries the next factory.
        if (!Intrinsics.areEqual(getRawType(returnType), Call.class) ||
                !(returnType instanceof ParameterizedType) ||
                ((ParameterizedType) returnType).getActualTypeArguments().length != 1) {
            return null;
        }
        // nextCallAdapter skips this factory and returns the adapter that would be used without
        // it, which becomes the delegate.
        CallAdapter<?, ?> delegateAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
        //noinspection unchecked
        return new ErrorHandlingCallAdapter(
                (CallAdapter<Object, Call<?>>) delegateAdapter,
                gson
        );
    }
}
