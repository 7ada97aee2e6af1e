package formatting

import java.text.SimpleDateFormat
import java.util.Locale

/** The app's date formats; [MESSAGE_DATE] is an inbox message's delivery date. Each is read on the main thread. */
object DateTimeFormatters {
    @JvmField val MESSAGE_DATE = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
}
