/*
 * Shows a non-focusable popup with a text bubble just above an anchor, and a small arrow under the
 * bubble lined up with the anchor's horizontal centre. The anchor's size and offset come in as
 * parameters. The popup's measured height feeds back into the position provider, so the bubble's
 * bottom can sit on the anchor's top edge. About five seconds after entering composition, the
 * remembered text is cleared. The next recomposition then returns early and drops the popup.
 */
package bottombar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.textfield.TextComposable
import kotlinx.coroutines.delay

@Composable
fun Tooltip(text: String, anchorSize: IntSize, anchorOffset: IntOffset) {
    var text2 by remember { mutableStateOf(text) }
    // Blank text ends composition here, so no popup or timer is created. The same check removes
    // the popup once the timer blanks text2.
    text2.takeIf { it.isNotBlank() } ?: return
    val popupContentHeight: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
    val density: Density  = LocalDensity.current
    // Centre x of the anchor in pixels, minus half the 8dp arrow width, gives the arrow's left
    // edge. For example, a width of 100 at x 40 gives 90. At density 2 the arrow is 16px, so it
    // starts at 82px, which is 41dp.
    val arrowCenterX = anchorSize.width.toInt() / 2 + anchorOffset.x.toInt()
    val arrowStartX = arrowCenterX - with(density) { 8.dp.toPx().toInt() } / 2
    val arrowStart = with(density) { arrowStartX.toDp() }

    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // The popup spans the full width from the window's left edge. That is why the
                // absolute arrowStart offset lines up with the anchor.
                val x = 0
                // Placing the top at anchor y minus the content height puts the bubble directly
                // above the anchor. Before the first measurement the height is zero, so y equals
                // anchorOffset.y.
                val y = anchorOffset.y.toInt() - popupContentHeight.value.height
                return IntOffset(x, y)
            }
        },
        properties = PopupProperties(focusable = false),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().onSizeChanged {
                    // Stores the measured content size, whose height the position provider reads.
                    popupContentHeight.value = it
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextComposable(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(color = colorResource(2131107260))
                        .padding(8.dp),
                    color = colorResource(2131107261),
                    textAlign = TextAlign.Center
                )

                // The arrow row has no horizontal padding, unlike the text, so its offset is
                // measured from the popup's left edge.
                Row(verticalAlignment = Alignment.Top) {
                    val arrowColor = colorResource(2131107260)
                    Spacer(modifier = Modifier.width(arrowStart))
                    // Keyed on the colour, so a new draw object is made only when the colour
                    // changes.
                    Canvas(modifier = Modifier.size(8.dp), onDraw = remember(arrowColor) { TooltipArrowDraw(color = arrowColor) })
                }
            }
        }
    )

    // Keyed on Unit, so the timer starts once per entry into composition. Recompositions do not
    // restart it.
    LaunchedEffect(Unit) {
        delay(5000L)
        text2 = ""
    }
}
