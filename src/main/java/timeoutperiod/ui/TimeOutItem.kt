/*
 * Renders one PortalItem as a circular cell with a centred label and an accent ring when it is
 * selected. On selection it reports the item through onTimeOut as an ItemSelected event. The
 * parent decides which item is selected and handles the event.
 */
package timeoutperiod.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import portal.PortalItem
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * padding is used as the cell's diameter in dp, so a value of 48f gives a 48dp circle. onTimeOut
 * receives the selection events.
 */
internal class TimeOutItem(
    private val padding: Float,
    private val onTimeOut: (TimeOutEvent) -> Unit
) {
    @Composable
    operator fun invoke(item: PortalItem, selected: Boolean) {
        // A transparent border keeps the same modifier chain in both states; only the colour
        // changes.
        val borderColor = if (selected) LocalAppColors.current.accent else Color.Transparent
        // The circle border is drawn on the padding-sized box, and the label is centred both ways
        // inside it.
        Column(
            modifier = Modifier.border(1.dp, borderColor, CircleShape).size(padding.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both branches assign style exactly once, which lets it stay a val.
            val style: TextStyle
            if (selected) {
                // Fires once when this item becomes selected, not on every recomposition while
                // it stays selected.
                LaunchedEffect(item) {
                    // Because the effect is keyed on item, replacing the item while it stays
                    // selected restarts the effect and reports the new item. Deselecting removes
                    // the effect, so a later reselection reports again.
                    onTimeOut(TimeOutEvent.ItemSelected(item = item))
                }
                // The selected state keeps the theme body weight, and only the alignment is
                // changed.
                style = LocalAppTypography.current.body.copy(textAlign = TextAlign.Center)
            } else {
                // The unselected state forces Normal weight, so the selected label stands out
                // whenever the theme's body weight is heavier.
                style = LocalAppTypography.current.body.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = item.label,
                modifier = Modifier.testTag("Selected_Timeout_Item"),
                style = style
            )
        }
    }
}
