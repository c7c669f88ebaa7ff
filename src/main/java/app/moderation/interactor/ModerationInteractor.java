/*
 * Keeps the config API and the surprise preferences given at construction as public final fields,
 * with no behaviour of its own.
 */
package app.moderation.interactor;

import app.net.api.ConfigApi;
import app.prefs2.SurprisePreferences;

public final class ModerationInteractor {

    public final ConfigApi service;

    public final SurprisePreferences preferenceProvider;

    public ModerationInteractor(ConfigApi service, SurprisePreferences preferenceProvider) {
        this.service = service;
        this.preferenceProvider = preferenceProvider;
    }
}
