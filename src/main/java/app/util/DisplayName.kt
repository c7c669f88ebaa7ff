package app.util

/** The name a message calls a person by: the first word of the full name ("Ben Ito" gives "Ben"). */
fun formatDisplayName(fullName: String): String = fullName.trim().substringBefore(' ')
