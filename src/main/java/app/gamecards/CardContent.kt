/*
 * Draws a game tile and routes its taps back to the caller. maintenanceMessage builds a bordered
 * 104 by 124 dp card. Inside it, the game picture comes from gameImage, with an optional favourite
 * toggle from favouriteButton in the top-end corner and, when disabled, a round overlay with the
 * maintenance text. A centred title sits below the card. Every tap leaves through the single
 * onEvent callback as a CardEvent: picture taps send OnGameClick and favourite taps send
 * OnFavClick.
 */
package app.gamecards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gamecards.CardEvent.OnFavClick
import app.gamecards.CardEvent.OnGameClick
import app.howitworks.UrlImage
import theme.LocalAppColors

/**
 * The tap reports the current isFavourite rather than a new value, so the receiver decides the
 * next state; the icon only changes when a new flag is passed back in.
 */
@Composable
fun favouriteButton(gameId: Long, isFavourite: Boolean, modifier: Modifier, onEvent: (CardEvent) -> Unit) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clickable(
                onClick = {
                    onEvent(OnFavClick(gameId, isFavourite))
                }
            ), contentAlignment = Alignment.TopStart
    ) {
        // Padding 8 dp inside the 44 dp box leaves a 28 dp visible square, while the whole 44 dp
        // area stays tappable.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // graphicsLayer scales the icon and its background by 1.4 at draw time only, so the
            // layout size is not enlarged.
            Image(
                painter = painterResource(if (isFavourite) R.drawable.ic_favourited else R.drawable.ic_un_favourited),
                contentDescription = "Favourite sign post",
                modifier = Modifier
                    .graphicsLayer(
                        scaleX = 1.4f,
                        scaleY = 1.4f
                    )
                    .background(LocalAppColors.current.surfaceVariant, shape = RectangleShape)
            )
        }
    }
}

@Composable
fun maintenanceMessage(
    gameId: Long,
    title: String,
    label: String?,
    favourite: Boolean?,
    disabled: Boolean,
    maintenanceText: String,
    onEvent: (CardEvent) -> Unit,
    modifier: Modifier? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Border and card share the 16 dp radius so the outline follows the rounded corners.
        Card(
            modifier = Modifier.border(2.dp, LocalAppColors.current.border, RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp)
        ) {
            // Children are drawn in order, so the picture is at the bottom, the favourite button
            // above it and the maintenance circle on top.
            Box(modifier = Modifier.size(104.dp, 124.dp), contentAlignment = Alignment.TopStart) {
                // label is passed as the image url; a null or empty label gives the empty tap area
                // instead of a picture.
                gameImage(label, disabled, gameId, onEvent)
                // A null favourite hides the button entirely, while true or false only selects the
                // icon.
                if (favourite != null) {
                    favouriteButton(gameId, favourite, Modifier.align(Alignment.TopEnd), onEvent)
                }
                // The 60 dp circle is centred over the greyed picture so the short maintenance
                // text stays readable at 10 sp.
                if (disabled) {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.Center)
                            .background(LocalAppColors.current.scrim, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = maintenanceText,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
        Spacer(
            Modifier
                .height(16.dp)
        )

        // Width matches the 104 dp card, so long titles wrap beneath it instead of widening the
        // column.
        Text(
            text = title,
            Modifier.width(104.dp),
            textAlign = TextAlign.Center
        )
        Spacer(
            Modifier
                .height(16.dp)
        )
    }
}

@Composable
fun gameImage(
    url: String?,
    disabled: Boolean,
    gameId: Long,
    onEvent: (CardEvent) -> Unit
) {
    // isNullOrEmpty treats null and "" alike, both falling to the empty-area branch.
    if (!url.isNullOrEmpty()) {
        var colorFilter: ColorFilter? = null
        var alpha = 1f
        // Saturation 0 removes all colour and alpha 0.10 leaves the picture at a tenth of its
        // opacity.
        if (disabled) {
            val grayscaleMatrix = ColorMatrix().apply {
                setToSaturation(0f) // Set saturation to 0 for grayscale
            }
            colorFilter = ColorFilter.colorMatrix(grayscaleMatrix)
            alpha = .10f
        }
        // FillBounds stretches the picture to the box on both axes, ignoring its aspect ratio.
        UrlImage(
            url = url,
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = {
                        onEvent(OnGameClick(gameId))
                    }
                ),
            colorFilter = colorFilter,
            alpha = alpha,
            contentScale = ContentScale.FillBounds,
        )
    } else {
        // The IconButton has no content and fills the box, acting only as a tap target; in the
        // disabled case the tap is ignored.
        IconButton(onClick = {
            if (disabled) {
                // nothing as placeholder item
            } else {
                onEvent(OnGameClick(gameId))
            }
        }, modifier = Modifier.fillMaxSize()) {

        }
    }
}
