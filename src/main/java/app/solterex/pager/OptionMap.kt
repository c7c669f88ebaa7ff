package app.solterex.pager

/**
 * This class holds data specific to each sub-option in the avatar customization screen.
 */
data class OptionMap(
        val optValue: Int,
        val optionKey: String,
        val map: Map<String, Int> // map.get(optionKey) refers to a value of selected option
) {

    val isSelected: Boolean
        get() = map[optionKey] == optValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses never equal an OptionMap.
        if (javaClass != other?.javaClass) return false

        other as OptionMap

        if (optValue != other.optValue) return false
        if (optionKey != other.optionKey) return false
        if (map != other.map) return false
        // isSelected is computed from the three fields above, so instances equal on them always
        // agree on it.
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = optValue
        result = 31 * result + optionKey.hashCode()
        result = 31 * result + map.hashCode()
        // isSelected adds its Boolean hash, keeping hashCode consistent with equals.
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
