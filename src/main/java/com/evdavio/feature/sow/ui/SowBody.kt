package com.evdavio.feature.sow.ui

/** What the source-of-wealth screen shows under its top bar, with the bar's [title]. */
data class SowScreenState(val title: String = "", val body: SowBody = SowBody.SowLoading)

/** The screen's body: a message with a retry, the form, or a spinner while the form loads. */
sealed class SowBody {
    data class SowText(val text: String) : SowBody()

    data object SowLoading : SowBody()

    /**
     * The form. [kind] is the step shown: the main questions, or the extra incomes that only exist
     * ([hasAdditional]) once the customer said yes to having more income. [text] is a line under
     * the buttons (the server's refusal of a submit, or that the answers wait for verification).
     */
    data class SowContent(
        val kind: SowPageUiState = SowPageUiState.MAIN,
        val hasAdditional: Boolean = false,
        val stepTitles: List<String> = emptyList(),
        val questions: QuestionDetails = QuestionDetails(),
        val additionalItems: AdditionalItems? = null,
        val secondaryButtonText: String = "",
        val text: String = "",
        val info: String = "",
        /** A submit in flight, the home popup shown, the question category picked and the help shown, if any. */
        val updatingSFS: Boolean = false,
        val displayHomePopup: Boolean = false,
        val selectedCategory: SowQuestion? = null,
        val helpMode: String? = null,
    ) : SowBody() {
        val stepCount: Int get() = if (hasAdditional) 2 else 1
        /** The additional step has a button back to the main one. */
        val showSecondaryButton: Boolean get() = kind == SowPageUiState.ADDITIONAL

        /** The step shown: the same as [kind]. */
        val pageState: SowPageUiState get() = kind

        /** The main step's yes/no question. */
        val question: NoteQuestion get() = NoteQuestion(questions.note)

        /** This form on step [sowPageUiState]. */
        fun copy(sowPageUiState: SowPageUiState): SowContent = copy(kind = sowPageUiState)
    }
}

/** The form's steps, in their order. */
enum class SowPageUiState {
    MAIN,
    ADDITIONAL;

    val position: Int get() = ordinal

    companion object {
        /** The step at [position]; past the last one, the last one. */
        fun from(position: Int): SowPageUiState = entries[position.coerceIn(0, entries.size - 1)]
    }
}
