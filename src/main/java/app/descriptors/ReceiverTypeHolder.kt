/*
 * Marks a receiver value that exposes a receiver type.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ReceiverTypeHolder : ReceiverValue {
    val receiverType: KotlinType
}
