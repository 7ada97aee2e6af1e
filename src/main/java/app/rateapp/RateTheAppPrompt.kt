package app.rateapp

import app.ui.cards.ContentSurface
import com.evdavio.feature.ratetheapp.ui.RateAppEvents
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RateTheAppPrompt {
    // The body receives the modifier argument, or a plain Modifier when none is given.
    @JvmStatic
    @Composable
    fun RateTheAppContent(
        modifier: Modifier?,
        onClick: (RateAppEvents) -> Unit
    ) {
        ContentSurface {
            // onClick is passed through unchanged, so the caller receives the chosen RateAppEvents.
            RateTheAppBody(modifier ?: Modifier, onClick)
        }
    }
}
