@file:JvmName("ZoneView")

package zone.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.StyledText
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneEvent
import components.ShowAllButton
import compose.content.Content
import container.HowToPlayContainer
import content.ZoneState
import crackthecodezone.PrizeScreen
import ctcstate.CtcCodesState
import ctcstate.CtcLimitReachedState
import ctcstate.CtcNoCodesState
import howtoplay.HowToPlay
import renbelor.award.AwardModel
import renbelor.award.HowToPlayContent

/**
 * The zone screen's content for [state]: its instant wins, its final prize, or the player's progress card.
 * [onAction] takes the page's events and actions, [onNavigate] the screen the user picks (the player's codes).
 */
@Composable
fun ZoneContent(state: ZoneState, onAction: (Any?) -> Unit, onNavigate: (Any?) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        when (state.screen) {
            PrizeScreen.TorsaVik -> state.zone.instantWin?.let { HowToPlay(it, onAction) }
            PrizeScreen.FinalPrize -> state.zone.finalPrize?.content()?.let {
                AwardModel(it, Modifier.padding(16.dp))
                HowToPlayContainer { HowToPlayContent(it, onAction) }
            }
            PrizeScreen.MyCodes -> ProgressCard(state, onAction, onNavigate)
        }
    }
}

/** The player's progress: the codes earned, or no new code yet, or today's cap reached and the time to the next day. */
@Composable
private fun ProgressCard(state: ZoneState, onAction: (Any?) -> Unit, onNavigate: (Any?) -> Unit) {
    val learnMore = { onAction(ZoneEvent.LearnAboutThisGame) }
    when (val progress = state.progress) {
        is CtcCodesState -> Content(progress, Modifier, { onNavigate(PrizeScreen.MyCodes) }, learnMore)
        is CtcNoCodesState -> Column(Modifier.padding(16.dp)) {
            StyledText(progress.labels.progressNoNewCodes)
            BodyText(progress.labels.progressPlayMore)
            ShowAllButton(Modifier, progress.labels.learnMoreLabel, learnMore)
        }
        is CtcLimitReachedState -> Column(Modifier.padding(16.dp)) {
            val labels = progress.labels
            StyledText(labels.progressReachedLimit1)
            BodyText(labels.progressReachedLimit2)
            CaptionText(labels.progressLimit)
            BodyText("${labels.progressTimeLeft} ${progress.hoursToNextDay} ${labels.progressHours} ${progress.minutesToNextDay} ${labels.progressMinutes}")
            ShowAllButton(Modifier, labels.learnMoreLabel, learnMore)
        }
    }
}
