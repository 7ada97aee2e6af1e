/*
 * Lays out a single full-width row with a terms link's title on the left and a tinted forward
 * chevron on the right.
 */
package app.compose.lambdas2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import terms.TermsLinkModel
import theme.LocalAppColors

@Composable
fun TermsChevron(model: TermsLinkModel) {
    // The 17dp vertical padding sets the row's height around the title and icon.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 17.dp),
    ) {
        // Weight 1f gives the title all the width the chevron leaves, which keeps the chevron at
        // the row's end even with long titles.
        StyledText(
            model.title,
            Modifier
                .padding(start = 15.dp)
                .weight(1f, fill = true)
        )
        // The tint comes from the current theme colours, so the chevron follows whichever colour
        // set is provided.
        Image(
            painter = painterResource(R.drawable.terms_forward_chevron),
            contentDescription = "terms and conditions chevron",
            modifier = Modifier.padding(end = 17.dp),
            colorFilter = ColorFilter.tint(
                color = LocalAppColors.current.iconTint
            )
        )
    }
}
