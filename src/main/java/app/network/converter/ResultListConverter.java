/*
 * Converts a response body with the delegate into a PagedList and returns only its data, so
 * callers get the list without the paging wrapper.
 */
package app.network.converter;

import app.data.response.PagedList;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResultListConverter<F, T> implements Converter<F, T> {
    public final Converter<ResponseBody, ?> delegate;

    public ResultListConverter(Converter<ResponseBody, ?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T convert(F value) throws IOException {
        ResponseBody it = (ResponseBody) value;
        Object converted = this.delegate.convert(it);
        // A null result from the delegate throws NullPointerException here.
        Intrinsics.checkNotNull(converted);
        Intrinsics.checkNotNullExpressionValue(converted, "delegate.convert(it)!!");
        return (T) ((PagedList) converted).getData();
    }
}
