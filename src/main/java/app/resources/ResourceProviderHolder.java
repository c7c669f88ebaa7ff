/*
 * Wraps a single ResourceProvider in an immutable holder, and the Kotlin null-check intrinsic
 * rejects a null provider at construction.
 */
package app.resources;

import app.prefs.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceProviderHolder {
    public final ResourceProvider resourceProvider;

    public ResourceProviderHolder(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
    }
}
