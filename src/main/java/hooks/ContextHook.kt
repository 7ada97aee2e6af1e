package hooks

import java.util.concurrent.ConcurrentHashMap

/** Makes the map in which an implementer keeps its per-context values. */
interface ContextHook {
    fun createMap(): ConcurrentHashMap<Any, Any>
}
