package app.parcel

/** Turns the texts and ids that the server may leave out into what the views show. */
object TextResolver {

    /** The text, or "" when there is none. */
    @JvmStatic
    fun resolve(text: String?): String = text.orEmpty()

    /** The configured text, or the app's own text when the server gave none or a blank one. */
    @JvmStatic
    fun resolve(text: String?, fallback: String): String = if (text.isNullOrBlank()) fallback else text

    @JvmStatic
    fun orFallback(text: String?, fallback: String): String = resolve(text, fallback)

    /** True for a non-empty run of digits, such as a sport id. */
    @JvmStatic
    fun isNumeric(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }

    /** The id as a number; 0 when it is not one. */
    @JvmStatic
    fun parseLong(text: String): Long = text.toLongOrNull() ?: 0L
}
