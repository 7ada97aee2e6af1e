package app.rateapp

import app.ui.cards.ContentSurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RateTheAppPrompt {
    // The modifier argument is ignored; the body always receives a plain Modifier.
    @Composable
    fun RateTheAppContent(
        modifier: Modifier?,
        onClick: (RatingOption) -> Unit
    ) {
        ContentSurface {
            // onClick is passed through unchanged, so the caller receives the chosen RatingOption.
            RateTheAppBody(Modifier, onClick)
        }
    }
}
