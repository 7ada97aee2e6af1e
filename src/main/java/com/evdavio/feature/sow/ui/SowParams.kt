package com.evdavio.feature.sow.ui

/** The source-of-wealth form's inputs: the extra incomes entered so far, and the error words' [source]. */
class SowParams(val items: List<AdditionalItems.AdditionalItem>, val source: ErrorMessageMapper = ErrorMessageMapper(null)) {
    /** The form's answers' checks, by the same error words. */
    val handler: SowHandler get() = SowHandler(source)

    /** [content] as [update] makes it. */
    fun updateContent(content: SowBody.SowContent, update: (Any?) -> Any?): SowBody.SowContent =
        update(content) as SowBody.SowContent
}
