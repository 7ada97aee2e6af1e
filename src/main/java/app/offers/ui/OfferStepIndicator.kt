package app.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.ButtonText
import com.evdavio.feature.offers.data.model.OfferDetails
import com.evdavio.feature.offers.ui.model.OfferStepStatus
import theme.LocalAppColors

/**
 * The indicator beside an offer step: a line down the step's height and, for a numbered step, a
 * disc with its number. A completed step is drawn in the success colour, a disabled one muted.
 */
@Composable
fun OfferStep(modifier: Modifier, status: OfferStepStatus, type: OfferDetails.Step.Type, enabled: Boolean) {
    Box(modifier = modifier.testTag("offers_step_indicator"), contentAlignment = Alignment.TopCenter) {
        StepBackground(status, enabled)
        when (type) {
            is OfferDetails.Step.Type.Ordinal ->
                StepIcon(type.number, highlighted = enabled && status == OfferStepStatus.COMPLETED)
        }
    }
}

/** The line the step discs sit on. */
@Composable
fun StepBackground(status: OfferStepStatus, enabled: Boolean) {
    val colors = LocalAppColors.current
    val color = when {
        !enabled -> colors.textDisabled
        status == OfferStepStatus.COMPLETED -> colors.success
        else -> colors.divider
    }
    Box(modifier = Modifier.testTag("offers_step_line").width(2.dp).fillMaxHeight().background(color))
}

/** A disc with the step's [count]; [highlighted] fills it (a done step), else only its ring shows. */
@Composable
fun StepIcon(count: Int?, highlighted: Boolean = false) {
    val colors = LocalAppColors.current
    val fill = if (highlighted) colors.success else colors.surface
    Box(
        modifier = Modifier
            .testTag("offers_step_icon")
            .size(28.dp)
            .background(fill, CircleShape)
            .border(2.dp, if (highlighted) colors.success else colors.divider, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (count != null) {
            ButtonText(count.toString(), color = if (highlighted) colors.onAccent else colors.textPrimary)
        }
    }
}
