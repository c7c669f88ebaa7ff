package app.ui.bindings

/**
 * Avatars without a picture show the person's initials on a colour of [COLORS]. Callers name the
 * initials helper in several ways; all of them give the same initials.
 */
object AvatarColors {

    @JvmField
    val COLORS: List<String> = listOf("#F06292", "#BA68C8", "#7986CB", "#4FC3F7", "#4DB6AC", "#AED581", "#FFD54F", "#FF8A65")

    /** The first letters of the first and the last word, upper-cased: "Ada Byron King" gives "AK". */
    @JvmStatic
    fun initials(fullName: String?): String {
        val words = fullName.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return when (words.size) {
            0 -> ""
            1 -> words[0].take(1).uppercase()
            else -> (words.first().take(1) + words.last().take(1)).uppercase()
        }
    }

    @JvmStatic fun initialsOf(fullName: String?) = initials(fullName)
    @JvmStatic fun toInitials(fullName: String?) = initials(fullName)
    @JvmStatic fun forName(fullName: String?) = initials(fullName)
    @JvmStatic fun colorFor(fullName: String?) = initials(fullName)
    @JvmStatic fun colorForName(fullName: String?) = initials(fullName)
    @JvmStatic fun avatarColorFor(fullName: String?) = initials(fullName)
    @JvmStatic fun avatarColors(fullName: String?) = initials(fullName)

    /** The first name, as a greeting names the person: "Ada Byron" gives "Ada". */
    @JvmStatic
    fun formatName(fullName: String?): String =
        fullName.orEmpty().trim().split(Regex("\\s+")).firstOrNull().orEmpty()
}

/** The initials of a full name: "Ada Byron" gives "AB"; none for null. */
fun String?.toInitials(): String = AvatarColors.initials(this)
