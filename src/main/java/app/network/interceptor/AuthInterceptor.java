package app.network.interceptor;

import app.auth.RefreshTrigger;
import app.auth.SessionManager;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Обработчик запросов с авторизацией. Делает запросы с токеном.
 *
 * @property authenticator контейнер с данными авторизации.
 * @property unauthorizedCallback коллбэк, вызываемый, когда авторизоваться не удалось.
 */
public final class AuthInterceptor implements Interceptor {

    public final SessionManager authenticator;
    public final RefreshTrigger unauthorizedCallback;

    /**
     * Возвращает результат перехвата запроса.
     *
     * @param chain соединение.
     * @param shouldTryToRefreshToken можно ли пытаться обновить токен.
     *
     * @return результат перехвата.
     */
    public final Response interceptWithRetry(Chain chain, boolean shouldTryToRefreshToken) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // OkHttp's pathSegments() is never empty, since the root path gives one empty segment, so
        // get(0) holds. Only requests whose first segment is "logout" carry the IDP token.
        if (Intrinsics.areEqual(request.url().pathSegments().get(0), "logout"))
            builder.addHeader("IDP-Authorization",
                    new StringBuilder("Bearer ").append(authenticator.getIdpToken()).toString());

        // A missing token is sent as an empty Authorization value, and the same string is handed
        // to refreshAccessToken.
        String currentAccessToken = authenticator.getAccessToken();
        if (currentAccessToken == null) currentAccessToken = "";
        builder.header("Authorization", currentAccessToken)
                .method(request.method(), request.body());

        Response response = chain.proceed(builder.build());

        if (response.code() == 401) {
            // A non-null result from refreshAccessToken counts as a successful refresh.
            if (shouldTryToRefreshToken && authenticator.refreshAccessToken(currentAccessToken) != null) {
                response.close();
                response = interceptWithRetry(chain, false);
            } else {
                if(unauthorizedCallback != null) unauthorizedCallback.requestRefresh();
            }
        }

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return interceptWithRetry(chain, true);
    }

    /**
     * Создает обработчик запросов.
     *
     * @param authenticator контейнер с данными авторизации.
     * @param unauthorizedCallback коллбэк, вызываемый, когда авторизоваться
     *                             не удалось.
     */
    public AuthInterceptor(SessionManager authenticator, RefreshTrigger unauthorizedCallback) {
        // Only authenticator is required. unauthorizedCallback may be null, and is then skipped on
        // a failed refresh.
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        this.authenticator = authenticator;
        this.unauthorizedCallback = unauthorizedCallback;
    }
}
