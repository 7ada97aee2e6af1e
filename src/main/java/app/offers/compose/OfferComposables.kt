/*
 * Renders an offer's details screen as a Compose lazy list with three entries: a title pinned at
 * the top while scrolling, a card with the offer's image, status, time left and summary, and a
 * shared footer. Inside the card, the steps list and the terms section are drawn only when they
 * have content, and each starts with a divider. The status string is parsed once per card
 * composition to colour the card, while each step row gets the raw status. CTA clicks from step
 * rows reach the caller through onCtaButtonClick.
 */
package app.offers.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdavio.core.compose.markdown.MarkdownText
import com.evdavio.feature.offers.data.model.OfferDetails
import com.evdavio.feature.offers.ui.model.OfferDetailsStatus
import kotlin.text.isNotBlank
import app.offers.components.OfferCard
import app.offers.ui.StepRow as OfferStepItem
import theme.AppTheme
import app.howitworks.Separator as SectionDivider
import app.textfield.StyledText

/**
 * stickyHeader is an experimental foundation API, so it needs this opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferDetailsContent(data: OfferDetails, onCtaButtonClick: (OfferDetails.Step.Cta) -> Unit) {
	LazyColumn(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
		stickyHeader {
			StyledText(
				text = data.title,
				modifier =
					Modifier
						.testTag("offers_title")
						.fillMaxWidth()
						.background(AppTheme.colors.surface)
						.padding(8.dp),
				color = AppTheme.colors.textPrimary,
				textAlign = TextAlign.Center
			)
		}
		item {
			// Parsing happens inside the item, so it reruns only when this item recomposes.
			val offerStatus = OfferDetailsStatus.parse(data.status)
			OfferCard(
				modifier =
					Modifier
						.fillMaxWidth()
						.padding(8.dp),
				imageLink = data.imageLink,
				statusLabel = data.statusLabel,
				statusColor = offerStatus.statusColor(),
				statusInfoColor = offerStatus.statusInfoColor(),
				timeLeft = data.timeLeft,
				title = data.title,
				summary = data.summary
			) {
				OfferStepsList(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), details = data, onCtaButtonClick = onCtaButtonClick)
				TermsAndConditions(modifier = Modifier.fillMaxWidth(), data.termsAndConditions)
			}
		}
		// The footer content is one lambda stored in an object, so each composition reuses the
		// same instance.
		item(content = OfferItemLambdas.footerItemContent)
	}
}

@Composable
internal fun OfferStepsList(modifier : Modifier, details: OfferDetails, onCtaButtonClick: (OfferDetails.Step.Cta) -> Unit) {
	// With no steps, nothing is emitted, not even the divider.
	if (details.steps.isNotEmpty()) {
		Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
			SectionDivider()
			details.steps.forEach { step -> OfferStepItem(details.status, step, onCtaButtonClick) }
		}
	}
}

@Composable
private fun TermsAndConditions(modifier: Modifier, termsAndConditions: String) {
	// Terms that are empty or only whitespace are hidden together with their divider.
	if (termsAndConditions.isNotBlank()) {
		Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
			SectionDivider()
			// The test tag lets UI tests find the terms text. Only the top edge gets padding, 16
			// dp.
			MarkdownText(markdown = termsAndConditions, modifier = Modifier.testTag("offers_termsAndConditions").padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp))
		}
	}
}
