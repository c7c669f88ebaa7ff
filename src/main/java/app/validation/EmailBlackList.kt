package app.validation

/**
 * Endings of personal mail addresses, which can't open a work account.
 */
val emailBlackList: List<String> = listOf(
    "@gmail.com", "@googlemail.com", "@yahoo.com", "@hotmail.com", "@outlook.com", "@live.com",
    "@icloud.com", "@me.com", "@aol.com", "@gmx.com", "@mail.ru", "@yandex.ru", "@protonmail.com"
)
