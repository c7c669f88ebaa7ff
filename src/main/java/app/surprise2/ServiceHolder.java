/*
 * Bundles a SurpriseService with SurprisePreferences so both can be passed around as one immutable
 * pair.
 */
package app.surprise2;

import app.net.api.SurpriseService;
import app.prefs2.SurprisePreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceHolder {
    public final SurpriseService service;
    public final SurprisePreferences preferences;
    public ServiceHolder(SurpriseService service, SurprisePreferences preferenceProvider) {
        // Both arguments are checked eagerly, so a null fails at construction, naming the
        // parameter, rather than at first use.
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(preferenceProvider, "preferenceProvider");
        this.service = service;
        this.preferences = preferenceProvider;
    }
}
