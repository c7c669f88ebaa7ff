package app.remote;

import app.data.response.AppConfig;

import s1.p.c;

/**
 * Supplies the app configuration; the caller passes the refresh flag.
 */
public interface SettingsRepository {
    Object fetchSettings(boolean refresh, c<? super AppConfig> continuation);
}
