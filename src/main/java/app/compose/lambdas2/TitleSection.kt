/*
 * Renders a full-width section heading: the title text on the theme background colour, placed at
 * the top start of the section.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import theme.LocalAppColors

object TitleSection {
    // The modifier argument is ignored; the section always fills the available width.
    @Composable
    fun Title(modifier: Modifier?, title: String) {
        // The Box draws the rectangular background across the whole width, and TopStart alignment
        // pins the text to the left edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    color = LocalAppColors.current.background,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The 15dp start and 12dp top and bottom padding set the heading's height; with no end
            // padding, the text may run to the right edge.
            StyledText(
                title,
                Modifier.padding(
                    start = 15.dp,
                    top = 12.dp,
                    bottom = 12.dp
                )
            )
        }
    }
}
