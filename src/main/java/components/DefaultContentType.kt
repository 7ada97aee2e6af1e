package components

/** The content type a lazy list's rows have when the caller gives none: null, one type for all. */
object DefaultContentType {
    @JvmField
    val nullContentType: (Any?) -> Any? = { null }
}
