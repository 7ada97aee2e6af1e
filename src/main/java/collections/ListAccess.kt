package collections

/** Indexed reads of a list counted from its end. */
object ListAccess {
    /** The element [n] places from the end: 1 is the last. */
    @JvmStatic
    fun fromEnd(n: Int, list: List<*>): Any? = list[list.size - n]
}
