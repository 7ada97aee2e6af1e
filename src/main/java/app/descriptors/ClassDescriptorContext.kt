/*
 * Pairs a class descriptor with a receiver type and an optional outer context name, passing no
 * second value to AbstractReceiverValue.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name as ContextName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val outerContext: ContextName?
) : AbstractReceiverValue(receiverType, null), OuterContextHolder {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
