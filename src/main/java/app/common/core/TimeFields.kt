package app.common.core

/** A countdown field in two digits at least: 5 gives "05", 25 gives "25". */
fun formatTime(value: Long): String = String.format("%02d", value)
