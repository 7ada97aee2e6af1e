package components

/** A lazy list's content type by index: [contentType] of the row at that index in [rows]. [kind] 0 is the only one callers build. */
class ContentTypeFunction(val contentType: (Any?) -> Any?, val rows: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(rows[index])
}
