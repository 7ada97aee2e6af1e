package app.descriptors

import callables.CallableDeclaration
import declarations.DeclarationDescriptor
import naming.ContextName
import types.KotlinType

class DeclarationContext(
    declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val outerContext: ContextName?,
    typeParameters: ReceiverValue?
) : AbstractReceiverValue(receiverType, typeParameters), OuterContextHolder {
    /**
     * The cast throws at construction unless the descriptor is a CallableDeclaration.
     */
    val declaration: CallableDeclaration = declarationDescriptor as CallableDeclaration

    override fun toString(): String {
        return "Cxt { $declaration }"
    }
}
