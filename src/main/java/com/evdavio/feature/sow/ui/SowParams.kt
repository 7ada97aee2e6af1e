package com.evdavio.feature.sow.ui

/** The source-of-wealth form's inputs: the extra incomes entered so far, and the error words' [source]. */
class SowParams(val items: List<AdditionalItems.AdditionalItem>, val source: ErrorMessageMapper = ErrorMessageMapper(null))
