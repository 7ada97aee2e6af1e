/*
 * Two column composables for a wallet. One puts the terms' markdown 8 dp below a styled title. The
 * other puts the remaining wager amount above a full-width progress bar drawn in the theme's
 * accent colour.
 */
package wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import app.textfield.StyledText
import com.evdavio.core.compose.markdown.MarkdownText
import com.evdavio.feature.offers.data.model.Wallet
import theme.LocalAppColors

/** A wallet's terms under their [title]. */
@Composable
fun TermsSection(modifier: Modifier, title: String, terms: Wallet.TermsAndConditions) {
    Column(modifier) {
        StyledText(title)
        MarkdownText(terms.text, Modifier.padding(top = 8.dp))
    }
}

/** The wagering still to play through: the amount left over a bar of the progress made. */
@Composable
fun WagerDetails(wager: Wallet.Wager) {
    Column(Modifier.fillMaxWidth()) {
        BodyText(wager.remainingAmount)
        // The percentage is divided by 100 to fit the indicator's 0 to 1 range, so 40 becomes 0.4.
        // Because progress is passed as a lambda, the value is read when the bar draws.
        LinearProgressIndicator(
            progress = { wager.progressPercentage / 100f },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = LocalAppColors.current.accent,
        )
    }
}
