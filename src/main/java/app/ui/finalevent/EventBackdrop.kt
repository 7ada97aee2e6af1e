/*
 * Draws two white-tinted copies of the sport icon chosen by `surface` as decoration inside a Box:
 * a large one offset from where the Box places it, and a smaller rotated one pinned to the top-end
 * corner. The caller must pass the BoxScope being drawn into, because `align` is only available
 * through it.
 */
package app.ui.finalevent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.sporticons.SportIcons
import app.ui.modifier.colorOverlay
import com.evdavio.bettingapp.R

@Composable
fun drawBackdrop(boxScope: BoxScope, surface: Long) {
    // The large icon is 80dp, shifted 30dp left and 40dp down. It has no align, so it starts
    // wherever the parent Box places unaligned children.
    Image(
        painterResource(
            SportIcons.iconFor(surface)
        ),
        contentDescription = "",
        modifier = Modifier
            .size(80.dp)
            .offset(x = (-30).dp, y = 40.dp)
            .colorOverlay(colorResource(R.color.event_backdrop_overlay_large))
            .drawBehind { },
        colorFilter = ColorFilter.tint(Color.White)
    )
    // The small icon is aligned to TopEnd first. The offset then pushes it 24dp right and 13dp
    // down, past the corner, and it is tilted 30 degrees counterclockwise.
    Image(
        painterResource(
            SportIcons.iconFor(surface)
        ),
        contentDescription = "",
        modifier = with(boxScope) { Modifier.size(60.dp).align(Alignment.TopEnd) }
            .offset(x = 24.dp, y = 13.dp)
            .rotate(-30f)
            .colorOverlay(colorResource(R.color.event_backdrop_overlay_small)),
        colorFilter = ColorFilter.tint(Color.White)
    )
}
