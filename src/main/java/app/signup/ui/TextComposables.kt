@file:JvmName("TextComposables")

package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import app.textfield.CaptionText

/**
 * The step's subtitle and where it stands among the steps ("Step 1 of 3"); no count without steps.
 * ModifiedTextLambda re-runs it under its compiled name `TextComposables.text`.
 */
@Composable
@JvmName("text")
fun SectionHeader(modifier: Modifier, subtitle: String, index: Int, count: Int) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (count > 0) CaptionText(stringResource(R.string.signup_step, index + 1, count))
        if (subtitle.isNotEmpty()) BodyText(subtitle)
    }
}
