package locale

import java.util.Locale

/** The source of the device's locale, as the flow-id generator takes it; [current] reads it. */
class LocaleProvider {
    companion object {
        /** The device's current locale. */
        @JvmStatic
        fun current(): Locale = Locale.getDefault()
    }
}
