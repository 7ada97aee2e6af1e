package app.banner.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.howitworks.ScaffoldComposables
import cards.OfferDetails

/** A full screen on the app's background. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) = ScaffoldComposables.scaffold(content)

/** An offer's card ([OfferDetails]) with the caller's [content] under it, in [modifier]. */
@Composable
fun SimpleBox(
    modifier: Modifier,
    image: String,
    ribbon: String,
    ribbonColor: Color,
    ribbonTextColor: Color,
    timeLeft: String,
    title: String,
    description: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        OfferDetails(Modifier.fillMaxWidth(), image, ribbon, ribbonColor, ribbonTextColor, timeLeft, title, description)
        content()
    }
}
