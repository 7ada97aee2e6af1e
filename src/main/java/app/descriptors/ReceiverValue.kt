package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A receiver that a resolved call can be made on: a class, a context or a declaration, known by its type. */
interface ReceiverValue {
    val type: KotlinType
}
