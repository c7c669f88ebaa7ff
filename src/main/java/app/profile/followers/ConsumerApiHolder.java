/*
 * Keeps one non-null MainApi service reference, checked at construction and fixed afterwards.
 */
package app.profile.followers;

import app.net.api.MainApi;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumerApiHolder {
    public final MainApi consumerApiService;

    public ConsumerApiHolder(MainApi consumerApiService) {
        Intrinsics.checkNotNullParameter(consumerApiService, "consumerApiService");
        this.consumerApiService = consumerApiService;
    }
}
