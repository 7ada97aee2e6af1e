/*
 * For kind 0 the argument string is registered through c() with V_2.b and V_2.c; for any other
 * kind the input type is passed to the argument's j(), and both return Unit.
 */
package app.reflection.typequalifiers

import Cv.V_2
import Cv.c0_2

class TypeQualifierAction(
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val enumQualifiersContainer = o as c0_2.a_2.a_3
                val qualifiers = arrayOf(V_2.b, V_2.c)
                enumQualifiersContainer.c(argument as String, *qualifiers)
                return Unit
            }
            else -> {
                val type = o as aw.y_2
                (argument as aw.j_2).j(type)
                return Unit
            }
        }
    }
}
