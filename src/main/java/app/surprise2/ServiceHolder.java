package app.surprise2;

import app.net.api.SurpriseService;
import app.prefs2.SurprisePreferences;

import s1.s.b.o;

/**
 * Bundles the surprise service and preferences. Both are final and set once in the constructor.
 */
public final class ServiceHolder {
    public final SurpriseService service;
    public final SurprisePreferences preferences;
    public ServiceHolder(SurpriseService service, SurprisePreferences preferenceProvider) {
        o.e(service, "service");
        o.e(preferenceProvider, "preferenceProvider");
        this.service = service;
        this.preferences = preferenceProvider;
    }
}
