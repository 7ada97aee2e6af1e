package components

/** A lazy list's key by index: [key] of the row at that index in [rows]. */
class KeyFunction(val key: (Any?) -> Any, val rows: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(rows[index])
}
