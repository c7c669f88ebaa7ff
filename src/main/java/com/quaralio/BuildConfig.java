package com.quaralio;

/** What the Android build generates: the feature flags that the code reads. */
public final class BuildConfig {
    public static final boolean DELETE_FLOW_ENABLED = false;
    public static final boolean GOALS_ENABLED = true;
    public static final boolean NOMINATES_ENABLED = true;
    public static final boolean NOTIFICATIONS_ENABLED = true;
    public static final boolean PROFILE_ENABLED = true;
    public static final boolean STICKER_CHEST_ENABLED = true;
}
