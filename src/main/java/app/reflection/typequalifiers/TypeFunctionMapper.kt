/*
 * The kind chosen at construction decides how the stored argument is applied to the input. Kind 0
 * registers the argument string through a() with V_2.b and V_2.c, and kind 1 applies the argument
 * function to a type and returns its string form. Kind 2 asks the module's built-ins for g() of
 * the argument's u(), and any other kind resolves a name through the descriptor's f.
 */
package app.reflection.typequalifiers

import Cv.V_2
import Cv.c0_2

class TypeFunctionMapper(
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val wrappedArg = argument

        when (kind) {
            0 -> {
                val enumQualifiersContainer = o as c0_2.a_2.a_3
                val qualifiers = arrayOf(V_2.b, V_2.c)
                enumQualifiersContainer.a(wrappedArg as String, *qualifiers)
                return Unit
            }
            1 -> {
                val type = o as aw.y_2
                @Suppress("UNCHECKED_CAST")
                return (wrappedArg as Function1<Any?, Any>).invoke(type).toString()
            }
            2 -> {
                val moduleDescriptor = o as mv.C_2
                val builtIns = moduleDescriptor.k()
                val variance = aw.h0_2.INVARIANT
                val arrayType = builtIns.g(
                    (wrappedArg as kotlin.reflect.jvm.internal.impl.builtins.d_2).u()
                )
                return arrayType
            }
            else -> {
                val fqName = o as Jv.a_2
                val descriptor = wrappedArg as kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2
                return descriptor.f.a(descriptor, fqName, descriptor.c)
            }
        }
    }
}
