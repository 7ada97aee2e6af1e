package formatting

import java.util.Locale

/**
 * The locale, date patterns and numeric defaults that the API client formats with, set once at start.
 */
object ApiStore {

    class DateConfig(val date: String, val time: String, val dateTime: String, val timeZone: String)

    class Defaults(val maxOdds: Int, val maxSelections: Int, val minimumAge: Int)

    lateinit var locale: Locale
        private set

    lateinit var dateConfig: DateConfig
        private set

    lateinit var defaults: Defaults
        private set

    fun init(locale: Locale, dateConfig: DateConfig, defaults: Defaults) {
        this.locale = locale
        this.dateConfig = dateConfig
        this.defaults = defaults
    }
}
