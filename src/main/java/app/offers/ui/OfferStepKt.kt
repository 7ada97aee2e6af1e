/*
 * Renders one step of an offer as a two-column row, with a fixed-width step indicator on the left
 * and the step's details on the right. StepRow parses the raw step status and passes the step's
 * type and enabled flag to the indicator. It hands the offer-level status and the click callback
 * down to StepDetails. StepDetails shows the title and then each optional part (bet title, bet
 * description, award progress, action button) only when it is present. It adds enhanced outcome
 * cards for pending steps of an active offer, and the chosen Cta goes back out through the
 * callback.
 */
@file:JvmName("OfferStepKt")

package app.offers.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.howitworks.Separator
import app.howitworks.SpacerMedium
import app.textfield.BodyText
import app.textfield.CaptionText
import app.ui.buttons.ActionButton as CtaButton
import com.evdavio.feature.offers.R
import com.evdavio.feature.offers.data.model.OfferDetails
import com.evdavio.feature.offers.ui.model.OfferDetailsStatus
import com.evdavio.feature.offers.ui.model.OfferStepStatus
import theme.LocalAppColors

@Composable
internal fun StepRow(
    status: String,
    step: OfferDetails.Step,
    onCtaButtonClick: (cta: OfferDetails.Step.Cta) -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, so the indicator's
    // fillMaxHeight stretches to match the details column however many optional parts it shows.
    Row(modifier = Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.Top) {
        OfferStep(
            modifier = Modifier
                .width(60.dp)
                .fillMaxHeight(1f)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            status = OfferStepStatus.parse(step.status),
            type = step.type,
            enabled = step.enabled
        )
        // Children of a Row are measured with the space still left, so this column fills the width
        // after the 60dp indicator.
        Column(modifier = Modifier.fillMaxSize(1f), horizontalAlignment = Alignment.Start) {
            StepDetails(
                offerStatus = status,
                modifier = Modifier
                    .animateContentSize()
                    .heightIn(min = 60.dp),
                step = step,
                onClick = onCtaButtonClick
            )
            // Only Ordinal step types get a divider under their details. Steps of any other type
            // end without one.
            if (step.type is OfferDetails.Step.Type.Ordinal) {
                Separator(Modifier.fillMaxWidth(1f))
            }

        }
    }
}

@Composable
internal fun StepDetails(
    offerStatus: String,
    modifier: Modifier,
    step: OfferDetails.Step,
    onClick: (cta: OfferDetails.Step.Cta) -> Unit
) {
    // These properties are copied into local vals so the null checks below can smart-cast each one
    // to a non-null type inside its branch.
    val betTitle = step.betTitle
    val betDescription = step.betDescription
    val award = step.award
    val cta = step.cta
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        BodyText(
            text = step.title,
            modifier = Modifier
                .testTag("offers_step_title")
                .padding(top = 8.dp)
        )
        if (betTitle != null) {
            BodyText(
                text = betTitle,
                modifier = Modifier
                    .testTag("offers_step_betTitle")
                    .padding(top = 16.dp),
            )
        }
        if (betDescription != null) {
            CaptionText(
                text = betDescription,
                modifier = Modifier
                    .testTag("offers_step_betDescription")
                    .padding(top = 16.dp)
            )
        }
        // The award text formats remainingAmount into the string resource. The bar below then
        // shows progressPercentage on the 0 to 1 scale the indicator takes.
        if (award != null) {
            BodyText(
                text = stringResource(id = R.string.offer_details_step_award_text, award.remainingAmount),
                modifier = Modifier
                    .testTag("offers_step_awardText")
                    .padding(top = 8.dp)
            )
            // The percentage is divided by 100, so 40 becomes 0.4f. Nothing here clamps values
            // outside 0 to 100.
            LinearProgressIndicator(
                progress = award.progressPercentage / 100f,
                strokeCap = StrokeCap.Round,
                trackColor = LocalAppColors.current.divider,
                modifier = Modifier
                    .testTag("offers_step_awardProgress")
                    .fillMaxWidth(1f)
                    .height(16.dp)
                    .padding(top = 8.dp, end = 24.dp)
            )
        }
        if (cta != null) {
            // Because this when is used as an expression, it must cover every Cta subtype. A Model
            // shows its model's name, and an OptIn shows the generic opt-in label.
            val text = when (cta) {
                is OfferDetails.Step.Cta.Model -> cta.model.name
                is OfferDetails.Step.Cta.OptIn -> stringResource(id = R.string.offer_details_opt_in_cta_generic)
            }
            // The lambda captures the smart-cast cta, so the callback gets the same Cta that chose
            // the label.
            CtaButton(
                text = text,
                onClick = { onClick(cta) },
                modifier = Modifier
                    .testTag("offers_step_cta")
                    .padding(top = 12.dp)
            )
        }
        // Both statuses go through OfferDetailsStatus.parse. Cards appear only for an ACTIVE offer
        // whose step parses as PENDING, and an empty enhancedOutcomes list adds nothing.
        if (OfferDetailsStatus.parse(offerStatus) == OfferDetailsStatus.ACTIVE && OfferDetailsStatus.parse(step.status) == OfferDetailsStatus.PENDING) {
            step.enhancedOutcomes.forEach { evenOutcome ->
                EnhancedOutcomeCard(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp),
                    enhancedOutcome = evenOutcome
                )
            }
        }
        // The trailing spacer adds room after the last part shown, and it counts toward the
        // column's 60dp minimum height.
        SpacerMedium()
    }
}
