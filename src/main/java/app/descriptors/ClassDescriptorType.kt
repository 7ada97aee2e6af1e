/*
 * Wraps a class descriptor as a receiver whose type is the descriptor's default type; equality and
 * hashing use only the descriptor.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorType(override val classDescriptor: ClassDescriptor) : ReceiverValue, ClassDescriptorHolder {
    val declarationDescriptor: ClassDescriptor = classDescriptor

    /**
     * Read from the descriptor on each access rather than stored.
     */
    override val type: KotlinType get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{$type}"
}
