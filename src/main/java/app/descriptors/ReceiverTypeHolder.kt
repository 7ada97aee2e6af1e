package app.descriptors

import types.KotlinType

interface ReceiverTypeHolder : ReceiverValue {
    /**
     * Non-null; every implementer must supply a receiver type.
     */
    val receiverType: KotlinType
}
