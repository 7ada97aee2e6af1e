/*
 * Defines the three snackbar styles, each a background colour resource and a text colour resource
 * that SnackbarHelper applies to the bar. Each subclass offers one shared instance. Equality
 * depends only on the subclass, so an instance built with other colours still counts as equal to
 * that one.
 */
package app.ui.messages

import com.evdavio.bettingapp.R

public sealed class SnackbarType(
    public val backgroundRes: Int,
    public val textColorRes: Int
) {

    public class ErrorType(backgroundRes: Int, textColorRes: Int) : SnackbarType(backgroundRes, textColorRes) {
        public companion object {
            @JvmField
            public val instance: ErrorType = ErrorType(R.color.snackbar_error_background, R.color.snackbar_error_text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Any two ErrorType objects are equal, whatever colours they carry.
            return other is ErrorType
        }

        /**
         * A fixed hash keeps equal objects hashing alike, since equality ignores the colours.
         */
        override fun hashCode(): Int = 1789003228

        override fun toString(): String = "Error"
    }

    public class WarningType(backgroundRes: Int, textColorRes: Int) : SnackbarType(backgroundRes, textColorRes) {
        public companion object {
            @JvmField
            public val instance: WarningType = WarningType(R.color.snackbar_warning_background, R.color.snackbar_warning_text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is WarningType
        }

        override fun hashCode(): Int = -446349712

        override fun toString(): String = "Warning"
    }

    public class MessageType(backgroundRes: Int, textColorRes: Int) : SnackbarType(backgroundRes, textColorRes) {
        public companion object {
            @JvmField
            public val instance: MessageType = MessageType(R.color.snackbar_message_background, R.color.snackbar_message_text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is MessageType
        }

        override fun hashCode(): Int = -615870757

        /**
         * The text names only the kind of snackbar, not its colours.
         */
        override fun toString(): String = "Message"
    }
}
