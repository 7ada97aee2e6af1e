package com.evdavio.feature.sgquestionnaire.ui

import app.questionnaire.domain.Question

/** What the safer-gambling questionnaire's screen shows: its questions, in the server's order. */
data class QuestionnaireState(val questions: List<Question> = emptyList())
