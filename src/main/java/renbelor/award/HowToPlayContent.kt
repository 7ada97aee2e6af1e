/*
 * Fills a box with the how-to-play screen. An optional backdrop tied to the model's end time comes
 * first, then a centered column holds the model card, the play list (which receives onAction) and
 * the footer.
 */
package renbelor.award

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crack.ui.ModelCard
import app.ui.finalevent.drawBackdrop
import com.evdavio.feature.renbelor.zone.ui.presentation.CtcAction
import domain.CtcContent

@Composable
fun BoxScope.HowToPlayContent(
    model: CtcContent,
    onAction: (CtcAction) -> Unit,
) {
    with(model) {
        val endTime = model.endTime
        // The backdrop is drawn only when endTime is set, and it is drawn before the column, so
        // the column sits on top of it.
        if (endTime != null) {
            drawBackdrop(this@HowToPlayContent, endTime)
        }
        Column(
            modifier = Modifier.padding(vertical = 8.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ModelCard(model = card)
            HowToPlayList(model, onAction, Modifier.padding(16.dp))
            HowToPlayFooter(model)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
