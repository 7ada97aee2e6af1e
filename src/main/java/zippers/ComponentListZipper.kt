package zippers

/** Once every row's games are in (each row filled in place), the lobby's rows as they were listed. */
class ComponentListZipper(val components: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = components
}
