package util.dates

import java.time.LocalDate
import java.time.YearMonth

/** The month the date lies in. */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
