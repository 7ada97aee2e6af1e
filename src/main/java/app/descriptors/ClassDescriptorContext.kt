package app.descriptors

import declarations.ClassDescriptor
import naming.ContextName
import types.KotlinType

class ClassDescriptorContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val outerContext: ContextName?
) : AbstractReceiverValue(receiverType, null), OuterContextHolder {
    override fun toString(): String {
        // The receiver type is printed before the descriptor, e.g. "T: Ctx { D }".
        return "$type: Ctx { $classDescriptor }"
    }
}
