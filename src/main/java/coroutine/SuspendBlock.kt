@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** A suspending block in its compiled form: Kotlin's own suspend-lambda frame, of [arity] arguments. */
abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
