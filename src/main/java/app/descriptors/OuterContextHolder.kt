/*
 * Marks a receiver value that carries an optional outer context name.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name as ContextName

interface OuterContextHolder : ReceiverValue {
    val outerContext: ContextName?
}
