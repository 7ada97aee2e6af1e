package com.evdavio.feature.sgquestionnaire.ui

/** What the safer-gambling questionnaire's screen sends to its handler. */
sealed interface QuestionnaireEvent {
    /** Go on to the next question. */
    data object Next : QuestionnaireEvent
}
