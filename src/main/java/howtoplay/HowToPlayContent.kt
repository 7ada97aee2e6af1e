/*
 * Lays out the how-to-play panel inside a box: an optional backdrop keyed by the model's sportId,
 * then a centred column holding the message, the config list and a learn-more button that reports
 * ZoneEvent.LearnAboutThisGame through onEvent.
 */
package howtoplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButton
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneEvent
import app.ui.finalevent.drawBackdrop
import app.torsavik.TorsaVikModel
import app.textfield.BodyText

@Composable
fun BoxScope.HowToPlayContent(
  model: TorsaVikModel,
  onEvent: (ZoneEvent) -> Unit,
) {
  // The backdrop is drawn only when sportId is non-null, and it gets the enclosing BoxScope.
  model.sportId?.let { drawBackdrop(this, it) }

  Column(
    modifier = Modifier
      .padding(top = 24.dp, bottom = 16.dp)
      .align(Alignment.Center),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    BodyText(
      model.torsaVikMessage,
      textAlign = TextAlign.Center,
    )
    ConfigList(configs = model.torsaVikConfigs)
    ActionButton(
      text = model.learnMore,
      onClick = { onEvent(ZoneEvent.LearnAboutThisGame) }
    )
  }
}
