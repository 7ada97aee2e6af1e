/*
 * Kind 0 registers qualifiers for two names, and any other kind looks up members by name and
 * returns them as a collection.
 */
package app.reflection.typequalifiers

import Cv.V_2
import Cv.c0_2

class TypeQualifierFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val qualifierContainer = o as c0_2.a_2.a_3
                val parameterQualifiers = arrayOf(V_2.c)
                qualifierContainer.a(first as String, *parameterQualifiers)
                // The second array reuses V_2.c from the first, so second gets V_2.b, then V_2.c.
                val returnQualifiers = arrayOf(V_2.b, parameterQualifiers[0])
                qualifierContainer.c(second as String, *returnQualifiers)
                return Unit
            }
            else -> {
                val accessorName = o as Jv.d_2
                val propertyDescriptor: mv.k_2 = first as mv.U_2
                val collection: Collection<*>
                // A name that matches the property yields just that property; otherwise the
                // scope's O() results come first, followed by its N() results.
                if (propertyDescriptor.name == accessorName) {
                    collection = kotlin.collections.w_2.c(propertyDescriptor) as Collection<*>
                } else {
                    val scope = second as yv.j_2
                    val list = scope.N(accessorName)
                    collection = scope.O(accessorName) + list
                }
                return collection
            }
        }
    }
}
