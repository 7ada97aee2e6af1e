package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A receiver whose type is fixed when it is made; [original] is the receiver it was derived from, if any. */
abstract class AbstractReceiverValue(receiverType: KotlinType, val original: ReceiverValue?) : ReceiverValue {
    override val type: KotlinType = receiverType
}
