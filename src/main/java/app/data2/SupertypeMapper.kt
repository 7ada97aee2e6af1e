/*
 * Maps a class descriptor to the list of its supertype class descriptors, kept in supertype order.
 * Each one is replaced by the mapper's counterpart when f() returns one, and supertypes whose
 * classifier does not resolve to an mv.e are skipped.
 */
package app.data2

class SupertypeStrategyRegistrar : kw.b_2.c_2 {

    @JvmField
    var mapper: Any? = null

    constructor(mapper: Any?) {
        this.mapper = mapper
    }

    constructor()

    override fun a(o: Any?): Iterable<*> {
        val supertypes: Collection<aw.y_2> = (o as mv.e).i().p()
        val destination = ArrayList<Any?>()

        for (type in supertypes) {
            val classifierDescriptor = type.J0().l()
            var finalClassDescriptor: mv.e? = null

            val resolved = if (classifierDescriptor != null) classifierDescriptor.a() else null
            val candidateDescriptor = resolved as? mv.e

            // The mapper must be a b_2; with the no-argument constructor it stays null, and this
            // cast fails at the first resolved supertype.
            if (candidateDescriptor != null) {
                // Prefer the mapped counterpart, fall back to the class itself
                finalClassDescriptor =
                    (mapper as kotlin.reflect.jvm.internal.impl.builtins.jvm.b_2).f(candidateDescriptor)
                        ?: candidateDescriptor
            }

            if (finalClassDescriptor != null) {
                destination.add(finalClassDescriptor)
            }
        }

        return destination
    }
}
