package app.ui.drawing

import java.util.Date

/**
 * Value pair of a tab name (a string resource) and a nullable date.
 */
data class DailyDrawingTabData(
    val tabName: Int,
    val dateTime: Date?
)
