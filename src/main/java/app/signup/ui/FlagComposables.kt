@file:JvmName("FlagComposables")

package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.textfield.CaptionText
import theme.LocalAppColors

/**
 * The hint under a field the customer has left: whether it holds.
 * BooleanContentLambda re-runs it under its compiled name `FlagComposables.flagContent`.
 */
@Composable
@JvmName("flagContent")
fun ValidationMessage(isValid: Boolean) {
    val colors = LocalAppColors.current
    if (isValid) {
        CaptionText(stringResource(R.string.signup_field_valid), color = colors.success)
    } else {
        CaptionText(stringResource(R.string.signup_field_invalid), color = colors.error)
    }
}
