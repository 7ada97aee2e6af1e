/*
 * Draws the safer-gambling questionnaire as one full-width column, padded by 16dp with 8dp between
 * rows. Each question's text is shown in list order, and a full-width Next button comes last. The
 * button's click is built from the screen's event handler. The state holds only the questions, so
 * the column is drawn entirely from that list.
 */
@file:JvmName("QuestionnaireComposables")

package com.evdavio.feature.sgquestionnaire.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.composables.ActionCallback
import app.questionnaire.domain.Question
import app.textfield.BodyText
import app.ui.buttons.ActionButton
import com.evdavio.bettingapp.R

/** The safer-gambling questionnaire: its questions ([QuestionList]). */
@Composable
fun questionnaire(state: QuestionnaireState, onEvent: (QuestionnaireEvent) -> Unit) = QuestionList(state.questions, onEvent)

/** Each question's text, then Next, which sends [QuestionnaireEvent.Next]. */
@Composable
fun QuestionList(questions: List<Question>, onEvent: (QuestionnaireEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // An empty question list leaves only the Next button in the column.
        questions.forEach { BodyText(it.question) }
        @Suppress("UNCHECKED_CAST")
        ActionButton(ActionCallback(onEvent, 1) as () -> Unit, stringResource(R.string.next), Modifier.fillMaxWidth())
    }
}
