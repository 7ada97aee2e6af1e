package app.compose.lambdas2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.howitworks.HowItWorksCard
import app.textfield.StyledText
import tiles.TileModel

/** One tile: a card with the tile's title; a tap hands the tile to [onClick]. */
@Composable
fun Tile(model: TileModel, onClick: (TileModel) -> Unit, modifier: Modifier) {
    HowItWorksCard(modifier.clickable { onClick(model) }) {
        StyledText(model.title, Modifier.padding(16.dp))
    }
}
