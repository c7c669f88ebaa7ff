package app.resources;

import app.prefs.ResourceProvider;

import s1.s.b.Intrinsics;

/**
 * Holds one resource provider; the reference is set once at construction and never reassigned.
 */
public final class ResourceProviderHolder {
    public final ResourceProvider resourceProvider;

    public ResourceProviderHolder(ResourceProvider resourceProvider) {
        Intrinsics.e(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
    }
}
