package composite

/** A binding over two others, [first] and [second]; [kind] is the id the component gives it. */
class PairedFactory(@JvmField val first: Any, @JvmField val second: Any, @JvmField val kind: Int)
