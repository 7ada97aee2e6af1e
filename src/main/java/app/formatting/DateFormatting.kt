package app.formatting

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** The lengths a date is written in, as [DateFormat]'s styles. */
enum class DatePattern(val style: Int) { Short(DateFormat.SHORT) }

/** [millis] (epoch milliseconds) as a date in the device's locale. */
fun formatDate(pattern: DatePattern, millis: Long): String =
    DateFormat.getDateInstance(pattern.style, Locale.getDefault()).format(Date(millis))
