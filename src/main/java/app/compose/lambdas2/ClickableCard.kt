/*
 * Draws a tappable, elevated card with rounded corners that shows a terms link's title and chevron
 * by handing the model to TermsChevron. A tap anywhere on the card calls the supplied callback
 * with Unit.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import terms.TermsLinkModel
import theme.LocalAppColors

object ClickableCard {
    // The modifier argument is ignored; the card always starts from a plain Modifier.
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ModelButton(model: TermsLinkModel, onClick: (Unit) -> Unit, modifier: Modifier?) {
        // Surface applies its own shape and colour after this modifier chain, so the rectangular
        // background shows in the 8dp side and 30dp top and bottom margins, and the rounded,
        // elevated surface sits inside them.
        Surface(
            color = LocalAppColors.current.surface,
            elevation = 8.dp,
            shape = RoundedCornerShape(15.dp),
            onClick = { onClick(Unit) },
            modifier = Modifier
                .background(
                    color = LocalAppColors.current.background,
                    shape = RectangleShape,
                )
                .padding(start = 8.dp, top = 30.dp, end = 8.dp, bottom = 30.dp)
                .fillMaxWidth(1f)
        ) {
            // The card's only content is the title-and-chevron row built from the same model.
            TermsChevron(model)
        }
    }
}
