/*
 * Marks a receiver value that exposes its class descriptor.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorHolder : ReceiverValue {
    val classDescriptor: ClassDescriptor
}
