/*
 * Lets a Retrofit method declared to return List<X> read a body shaped as PagedList<X>. It asks
 * the next converter for PagedList<X> and wraps it in a ResultListConverter that returns only the
 * list. Methods annotated with NoUnwrap, and return types other than List, get null so a later
 * factory converts them as declared.
 */
package app.network.converter;

import app.BindingAdapters;
import app.data.response.PagedList;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResultListConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        int length = annotations.length;
        int index = 0;
        Annotation annotation;
        // Look for a NoUnwrap annotation on the method.
        while (true) {
            // The loop ends with annotation set to the first NoUnwrap found, or null when the
            // array has none.
            if (index >= length) {
                annotation = null;
                break;
            }
            annotation = annotations[index];
            if (Intrinsics.areEqual(BindingAdapters.annotationClass(annotation), Reflection.getOrCreateKotlinClass(NoUnwrap.class))) {
                break;
            }
            index++;
        }
        if (annotation == null && Intrinsics.areEqual(getRawType(type), List.class)) {
            // For a return type of List<Item> the delegate is asked for PagedList<Item>, using the
            // first type argument.
            TypeToken<?> listType = TypeToken.getParameterized(PagedList.class, new Type[]{((ParameterizedType) type).getActualTypeArguments()[0]});
            Intrinsics.checkNotNullExpressionValue(listType, "TypeToken.getParameteriz\u2026rguments[0]\n            )");
            Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, listType.getType(), annotations);
            return new ResultListConverter<>(delegate);
        }
        return null;
    }
}
