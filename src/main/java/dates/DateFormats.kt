package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date formats the app reads the server's dates in. */
object DateFormats {
    /** A day as year-month-day, as the sign-up provider gives a date of birth. */
    val standard = DayFormat("yyyy-MM-dd")
}

/** A date pattern read strictly: text that doesn't fit it gives null. */
class DayFormat(private val pattern: String) {
    fun parseOrNull(text: String?): Date? = text?.let {
        try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(it)
        } catch (e: ParseException) {
            null
        }
    }
}
