package com.evdavio.feature.sow.ui

/** Checks on the form's answers, with the error words of [source]. */
class SowHandler(val source: ErrorMessageMapper) {
    /** Whether the yes/no [question] has an answer. */
    fun isAnswered(question: NoteQuestion): Boolean = question.answer.value != null
}
