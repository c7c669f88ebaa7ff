/*
 * Rewrites only 200 responses that carry both the Has-More-Page and Total-Count headers. The body
 * must be a JSON array; it is wrapped into an object with data, total_count and has_more_page, and
 * the response is rebuilt around that new body with the old content type. Every other response is
 * returned unchanged. For example, body [1,2] with Total-Count 42 and Has-More-Page true becomes
 * {"data":[1,2],"total_count":42,"has_more_page":true}.
 */
package app.network.interceptor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Обработчик пагинации. Оборачивает массив из ответа в объект с полями
 * data, total_count и has_more_page, взятыми из тела и заголовков.
 */
public final class PaginationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        if (response.code() == 200) {
            Headers headers = response.headers();
            if (headers.get("Has-More-Page") != null && headers.get("Total-Count") != null) {
                ResponseBody body = response.body();
                // string() reads and consumes the body stream, so the response must be rebuilt
                // with a fresh body; the original one cannot be passed on.
                String data = body == null ? null : body.string();
                if (data != null) {
                    // Gson throws if the text is not valid JSON or if its top level is not an
                    // array.
                    JsonArray jsonArray = JsonParser.parseString(data).getAsJsonArray();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("data", jsonArray);
                    String totalCounter = headers.get("Total-Count");
                    // parseInt throws NumberFormatException on a non-numeric header. parseBoolean
                    // gives true only for "true" in any case.
                    jsonObject.addProperty("total_count", totalCounter == null ? null: Integer.parseInt(totalCounter));
                    String hasMorePage = headers.get("Has-More-Page");
                    jsonObject.addProperty("has_more_page", hasMorePage == null ? null : Boolean.parseBoolean(hasMorePage));
                    data = jsonObject.toString();
                }
                // With a null body, data stays null here and the check throws
                // NullPointerException.
                Intrinsics.checkNotNull(data);
                response = response.newBuilder()
                        .body(ResponseBody.create(data, body == null ? null : body.contentType()))
                        .build();
            }
        }

        return response;
    }
}
