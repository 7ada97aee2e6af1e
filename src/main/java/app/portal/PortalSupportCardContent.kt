/*
 * Renders one support card as a centred column: a logo loaded by Glide from the card's logo model,
 * the description, the contact details in bold, and a pill-shaped contact button. The button hands
 * the card's contactDetails string to the caller, so the value passed on is the same text shown
 * above it.
 */
package app.portal

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import theme.bodyTextSize

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PortalSupportCardContent(
    card: PortalSupportCard,
    onContactClick: (String) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Five equal supportCardSpacing gaps frame the column: one at the top, one after each of
        // the logo, description and contact details, and one after the button.
        Spacer(modifier = Modifier.height(supportCardSpacing))

        GlideImage(
            model = card.logo,
            contentDescription = "supportPortalLogo",
        )
        Spacer(modifier = Modifier.height(supportCardSpacing))

        // Description
        Text(
            text = card.description,
            style = TextStyle(
                color = colorResource(2131107555),
                fontSize = bodyTextSize,
                textAlign = TextAlign.Center
            )
        )
        // The contact details below reuse the description's colour resource and size, adding only
        // bold weight.
        Spacer(modifier = Modifier.height(supportCardSpacing))

        // Contact details
        Text(
            text = card.contactDetails,
            style = TextStyle(
                color = colorResource(2131107555),
                fontSize = bodyTextSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(supportCardSpacing))

        // Contact button
        Row(
            modifier = Modifier
                .widthIn(min = 120.dp, max = 130.dp)
                .heightIn(min = 40.dp, max = 50.dp)
                .border(contactButtonBorderWidth, colorResource(2131106836), RoundedCornerShape(50))
                .clickable { onContactClick(card.contactDetails) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label uses its own colour resource, separate from the border's.
            Text(
                text = stringResource(2132084869),
                color = colorResource(2131106837),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }

        Spacer(modifier = Modifier.height(supportCardSpacing))
    }
}
