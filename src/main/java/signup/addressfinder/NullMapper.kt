/*
 * Ignores its argument and always returns null. A shared instance is kept.
 */
package signup.addressfinder

class NullMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
    companion object { val instance = NullMapper() }
}
