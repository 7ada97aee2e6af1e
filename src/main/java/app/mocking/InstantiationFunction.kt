/*
 * On each call, maps the class reference to a Java class through ClassMapping and passes it to the
 * instantiator's c.a.
 */
package app.mocking

import classmapping.ClassMapping
import io.mockk.impl.instantiation.JvmInstantiator
import reflection.CtaClassReference

class InstantiationFunction(
    private val instantiatorFactory: JvmInstantiator,
    private val signature: CtaClassReference<Any>
) : () -> Any {
    override fun invoke(): Any = instantiatorFactory.c.a(ClassMapping.javaClassOf(signature))
}
