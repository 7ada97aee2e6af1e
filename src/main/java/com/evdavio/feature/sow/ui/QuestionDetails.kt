package com.evdavio.feature.sow.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** A text input of the form: its [value], [label] and the validation [error] it shows, if any. */
data class SowField(val key: String = "", val value: String = "", val label: String = "", val error: String? = null)

/**
 * The main step: a title over one input a question ([options]), then either the yes/no [note]
 * (when the server asks about extra incomes, [hasNote]) or a submit button.
 */
data class QuestionDetails(
    val title: String = "",
    val options: List<SowField> = emptyList(),
    val hasNote: Boolean = false,
    val note: SowNote = SowNote(),
    val submitText: String = "",
) {
    /** Submitting needs every question answered. */
    val canSubmit: Boolean get() = options.all { it.value.isNotBlank() }

    /** A choice offered for question [key]: the value picked ([selectedValue]) and what picking it runs. */
    data class QuestionOption(
        val key: String = "",
        val selectedValue: String? = null,
        val onSelected: () -> Any? = { null },
    )
}

/** The yes/no question under the main questions; [answer] is null until one is tapped. */
data class SowNote(
    val question: String = "",
    val yesText: String = "",
    val noText: String = "",
    val answer: Boolean? = null,
    val error: String? = null,
)

/** The yes/no question with its [answer] held as a state (null until one is tapped). */
class NoteQuestion(note: SowNote) {
    val answer: State<Boolean?> = mutableStateOf(note.answer)
}

/** A question of the form (a category of inputs) under the name the first commit's callers give it. */
typealias SowQuestion = QuestionDetails
