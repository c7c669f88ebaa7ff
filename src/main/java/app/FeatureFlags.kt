package app

/** Features the lite app turns on or off in the build. */
object FeatureFlags {
    /** The record screen's entry to a sound library; the lite app has none. */
    const val SOUND_LIBRARY_ENABLED = false
}
