package app.howitworks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border

/** One item that [dataItemContent] shows; no first-commit line reads a member of it. */
class DataItem

/** [data] on a [HowItWorksCard] in the given background, text and 1 dp border colours. */
@Composable
fun DataItemCard(data: DataItem, background: Color, textColor: Color, border: Color) {
    HowItWorksCard(
        modifier = Modifier.border(BorderStroke(1.dp, border), RoundedCornerShape(15.dp)),
        colors = CardDefaults.cardColors(containerColor = background, contentColor = textColor),
    ) {}
}
