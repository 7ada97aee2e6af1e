/*
 * Renders one card as layered text: a large faint label behind, and a bold title with a small
 * description in front. All text colours come from the theme composition local, so the card
 * follows whichever colour set is provided.
 */
package app.crack.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ModelDetails(
    model: CardModel,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        // This is drawn first, so it sits behind the column. The 0.2 alpha turns the 48sp label
        // into a faint backdrop, centred vertically at the start edge.
        Text(
            text = model.backgroundText,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .alpha(0.2f),
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 58.sp,
            color = LocalCtcColors.current.primaryTextColor
        )
        // This is declared after the backdrop, so it draws on top. It sits in the bottom-start
        // corner, inset 16dp. The box takes the size of its larger child.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.BottomStart)
        ) {
            Text(
                text = model.title,
                modifier = Modifier.align(Alignment.Start),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.21.sp,
                lineHeight = 21.6.sp,
                color = LocalCtcColors.current.primaryTextColor
            )
            Text(
                text = model.description,
                modifier = Modifier.align(Alignment.Start),
                fontSize = 10.sp,
                lineHeight = 12.sp,
                letterSpacing = 0.21.sp,
                color = LocalCtcColors.current.descriptionColor
            )
        }
    }
}
