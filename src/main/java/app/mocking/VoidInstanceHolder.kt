/*
 * Subclass of EmptyHolder that keeps one given instance as a read-only property.
 */
package app.mocking

class VoidInstanceHolder(voidInstance: Any) : EmptyHolder() {
    val voidInstance = voidInstance
}
