/*
 * Holds one effect's id, name and filter factory, with value equality over all three and a
 * lowercased name for comparing.
 */
package app.effect.surprise

import java.util.Locale

class SurpriseEffect(
    val id: Int,
    val name: String,
    val filter: EffectFilterFactory,
) {

    /**
     * Uses the default locale, so with a Turkish locale "I" becomes dotless "ı".
     */
    fun getNormalizedName() = name.lowercase(Locale.getDefault())

    override fun equals(other: Any?): Boolean =
        this === other || (other is SurpriseEffect && id == other.id && name == other.name && filter == other.filter)

    override fun hashCode(): Int = (((id.hashCode() * 31) + name.hashCode()) * 31) + filter.hashCode()

    override fun toString(): String =
        "SurpriseVideoEffect(id=$id, name=$name, filter=$filter)"
}
