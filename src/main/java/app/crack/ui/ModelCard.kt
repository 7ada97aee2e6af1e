/*
 * Lays out three detail blocks as a pyramid. The first is centred on top, and the other two sit
 * side by side in a centred row below.
 */
package app.crack.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ModelCard(
    modifier: Modifier = Modifier,
    model: ContainerModel
) {
    Column(
        modifier = modifier
    ) {
        ModelDetails(
            model = model.first,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            ModelDetails(
                model = model.second
            )
            // This fixed gap separates the two lower blocks, so the row is their two widths plus
            // 40dp.
            Spacer(
                modifier = Modifier
                    .width(40.dp)
            )
            ModelDetails(
                model = model.third
            )
        }
    }
}
