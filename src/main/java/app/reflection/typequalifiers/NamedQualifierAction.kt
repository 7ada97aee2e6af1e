/*
 * Registers two names on a qualifier container in order: firstName through a() with V_2.a, then
 * secondName through c() with V_2.b and V_2.c, returning Unit.
 */
package app.reflection.typequalifiers

import Cv.V_2
import Cv.c0_2

class NamedQualifierAction(
    @JvmField val firstName: String,
    @JvmField val secondName: String
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val enumQualifiersContainer = o as c0_2.a_2.a_3

        val firstQualifiers = arrayOf(V_2.a)
        enumQualifiersContainer.a(firstName, *firstQualifiers)

        val secondQualifiers = arrayOf(V_2.b, V_2.c)
        enumQualifiersContainer.c(secondName, *secondQualifiers)

        return Unit
    }
}
