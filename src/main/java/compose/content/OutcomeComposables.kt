@file:JvmName("OutcomeComposables")

package compose.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.AccentText
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.StyledText
import components.ShowAllButton
import ctcstate.CtcCodesState

/**
 * The crack-the-code progress card when codes were earned (ContentLambda re-runs it): the codes-earned line, each code
 * (an instant win marked with the instant-win title), the no-instant-wins line when none is one, then "see all codes"
 * ([onPrimary]) and "learn more" ([onSecondary]).
 */
@Composable
fun Content(state: CtcCodesState, modifier: Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    val labels = state.labels
    Column(modifier.padding(16.dp)) {
        StyledText(labels.progressCodesEarned)
        state.codes.forEach { code ->
            Row(Modifier.padding(vertical = 4.dp)) {
                BodyText(code.code)
                if (code.instantWin) {
                    Spacer(Modifier.width(8.dp))
                    AccentText(labels.progressTorsaVikTitle)
                }
            }
        }
        if (state.codes.none { it.instantWin }) CaptionText(labels.progressNoInstantWins)
        ShowAllButton(Modifier, labels.progressSeeAllCodes, onPrimary)
        ShowAllButton(Modifier, labels.learnMoreLabel, onSecondary)
    }
}
