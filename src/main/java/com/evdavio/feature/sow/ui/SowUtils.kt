package com.evdavio.feature.sow.ui

/** Helpers of the source-of-wealth form. */
object SowUtils {
    /** What [localHandler] makes of the form's error words ([source]): an extra income's error, for one. */
    fun resolve(source: ErrorMessageMapper, localHandler: (Any?) -> Any?): Any? = localHandler(source)

    /** What picking a choice runs: [localHandler] given the error words of [handler]. */
    fun bindHandler(handler: SowHandler, localHandler: (Any?) -> Any?): () -> Any? = { resolve(handler.source, localHandler) }
}
