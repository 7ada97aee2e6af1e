package app.descriptors

import declarations.ClassDescriptor

interface ClassDescriptorHolder : ReceiverValue {
    /**
     * Non-null; ClassDescriptorType exposes its constructor argument here.
     */
    val classDescriptor: ClassDescriptor
}
