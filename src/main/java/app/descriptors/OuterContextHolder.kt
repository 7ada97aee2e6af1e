package app.descriptors

import naming.ContextName

interface OuterContextHolder : ReceiverValue {
    /**
     * Nullable; an implementer may have no outer context.
     */
    val outerContext: ContextName?
}
