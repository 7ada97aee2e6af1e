/*
 * Shows an award number in a box; when the number changes, it shows the award icon for 1.4 seconds
 * and then the new number. An effect keyed on number moves a remembered AwardState from Animating
 * to Shown, and AnimatedContent renders each state through AwardStateContent.
 */
package renbelor.award

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import domain.CtcModel.CtcImage
import kotlinx.coroutines.delay

@Composable
fun AnimatedAwardCard(
    number: Int?,
    awardType: CtcImage?,
    modifier: Modifier,
) {
    // A null type falls back to SportsTrophy, and reusing the same name keeps the code below on
    // the non-null value.
    val awardType = remember(awardType) { awardType ?: CtcImage.SportsTrophy }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This state is not keyed, so it outlives number changes; because it starts as revealed,
        // the first number appears without the icon.
        val state = remember { mutableStateOf<AwardState>(AwardState.Shown(number, revealed = true)) }

        LaunchedEffect(number) {
            // From a Shown state it acts only on a change; an interrupted animation always restarts.
            val shown = state.value as? AwardState.Shown

            // Show the award icon for a moment before revealing the new number
            if (shown == null || !shown.revealed || shown.number != number) {

                state.value = AwardState.Animating(awardType)
                delay(1400)

                state.value = AwardState.Shown(number, revealed = false)
            }
        }
        AnimatedContent(state.value, label = "numberAnimation", transitionSpec = {
            (fadeIn() + scaleIn()).togetherWith(fadeOut())
        }) {
            AwardStateContent(it)
        }
    }
}
