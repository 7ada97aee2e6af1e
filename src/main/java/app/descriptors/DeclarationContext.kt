/*
 * Pairs a callable declaration with a receiver type, an optional outer context name and an
 * optional type-parameter receiver.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CallableDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name as ContextName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationContext(
    declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val outerContext: ContextName?,
    typeParameters: ReceiverValue?
) : AbstractReceiverValue(receiverType, typeParameters), OuterContextHolder {
    /**
     * The cast runs at construction, so a descriptor that is not callable throws
     * ClassCastException before the object exists.
     */
    val declaration: CallableDeclaration = declarationDescriptor as CallableDeclaration

    override fun toString(): String {
        return "Cxt { $declaration }"
    }
}
