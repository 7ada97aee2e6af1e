/*
 * Lays out the rate-the-app prompt as one padded column: the question, then a filled button and a
 * text button. Each button wraps onClick in its own lambda object, built with 0, and casts that
 * object to a plain no-argument click handler.
 */
package app.rateapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.feature.ratetheapp.ui.RateAppEvents

/**
 * The rate-the-app question with its two answers: rate now ([RateAppEvents.Rate]) or be asked
 * later ([RateAppEvents.Later]); each button hands its answer to [onClick].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RateTheAppBody(modifier: Modifier, onClick: (RateAppEvents) -> Unit) {
    // 16dp of padding surrounds the column, and there are 8dp between the question and each
    // button.
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.rate_the_app_question))
        Button(onClick = RateAppEventLambda(onClick, 0) as () -> Unit) {
            Text(stringResource(R.string.rate_the_app_rate))
        }
        // The text button is the lighter of the two answers and uses RateAppResultLambda rather
        // than RateAppEventLambda.
        TextButton(onClick = RateAppResultLambda(onClick, 0) as () -> Unit) {
            Text(stringResource(R.string.rate_the_app_later))
        }
    }
}
