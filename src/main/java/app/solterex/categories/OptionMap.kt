/*
 * Represents one option value within a category, paired with the current selection map. From these
 * it derives a preview URL and whether it is the chosen option.
 */
package app.solterex.categories

import app.profile.solterex.SolterexManager

data class OptionMap(val optValue: Int, val optionKey: String, val map: Map<String, Int>) {
    /**
     * Works on a copy so the shared selection map is untouched. For example, map
     * {"hair":2,"nose":1} with key "nose" and value 3 previews {"hair":2,"nose":3} with "head" and
     * 1.
     */
    fun resolvePath(): String {
        val copyMap = map.toMutableMap()
        copyMap[optionKey] = optValue
        return SolterexManager.INSTANCE.buildPreviewUrl(
            copyMap,
            if (optionKey == "body" || optionKey == "outfit" || optionKey == "breast") "body" else "head",
            if (optionKey == "nose") 1 else 0
        )
    }

    fun isSelected(): Boolean {
        // A key missing from the map yields null, which never equals an Int, so the option counts
        // as unselected.
        return map[optionKey] == optValue
    }

    // Equality uses the resolved preview and the selection state instead of the raw map
    override fun equals(other: Any?): Boolean {
        // Instances with different maps are equal when the preview and selection match. Each call
        // builds the preview URL twice, once for this object and once for the other.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OptionMap

        if (optValue != other.optValue) return false
        if (optionKey != other.optionKey) return false
        if (resolvePath() != other.resolvePath()) return false
        return isSelected() == other.isSelected()
    }

    override fun hashCode(): Int {
        // Uses the same inputs as equals, so equal instances always share a hash.
        var result = optValue
        result = 31 * result + optionKey.hashCode()
        result = 31 * result + resolvePath().hashCode()
        result = 31 * result + isSelected().hashCode()
        return result
    }

}
