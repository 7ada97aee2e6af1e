package app.rateapp

import app.ui.cards.ContentSurface
import com.evdavio.feature.ratetheapp.ui.RateAppEvents
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RateTheAppPrompt {
    // The modifier argument is ignored; the body always receives a plain Modifier.
    @JvmStatic
    @Composable
    fun RateTheAppContent(
        modifier: Modifier?,
        onClick: (RateAppEvents) -> Unit
    ) {
        ContentSurface {
            // onClick is passed through unchanged, so the caller receives the chosen RateAppEvents.
            RateTheAppBody(Modifier, onClick)
        }
    }
}
