/*
 * Wraps HowToPlayContent in a full-width HowToPlayContainer and passes the model and the zone
 * event callback straight through; the caller's modifier is applied before fillMaxWidth.
 */
package howtoplay

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneEvent
import container.HowToPlayContainer
import app.torsavik.TorsaVikModel

@Composable
fun HowToPlay(
    model: TorsaVikModel,
    onZoneEvent: (ZoneEvent) -> Unit,
    modifier: Modifier = Modifier
) = HowToPlayContainer(
    modifier
        .fillMaxWidth(),
) {
    HowToPlayContent(model, onZoneEvent)
}
