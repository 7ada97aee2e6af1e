package app.banner.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import coil.compose.AsyncImage
import offersui.OfferHeaderState

/** An offer details page's header: the offer's title over its image. */
@Composable
fun OfferHeader(state: OfferHeaderState) {
    Column(Modifier.fillMaxWidth()) {
        StyledText(state.title, Modifier.padding(8.dp))
        AsyncImage(
            model = state.imageLink,
            contentDescription = state.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(140.dp),
        )
    }
}
