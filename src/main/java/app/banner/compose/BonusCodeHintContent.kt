/*
 * Shows the localized bonus-code hint as caption text, tagged for UI tests and tinted with a
 * colour the caller passes in so it matches the input's current status.
 */
package app.banner.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.textfield.CaptionText
import com.evdavio.feature.offers.R

@Composable
internal fun BonusCodeHintContent(hintColor: Color) {
    // The test tag lets UI tests find the hint inside the text field's label slot.
    val hintModifier = Modifier.testTag("offers_bonusCode_inputHint")
    CaptionText(
        text = stringResource(R.string.offers_bonusCode_hint),
        modifier = hintModifier,
        color = hintColor
    )
}
