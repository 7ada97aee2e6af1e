/*
 * Draws caller content inside a shaped, coloured Surface and puts a title text below it in a
 * ConstraintLayout, tied to the card's bottom and end edges. The card's Column applies the
 * caller's padding, alignment and arrangement. The title accepts taps only when enabled is true
 * and onAction is supplied; otherwise taps do nothing.
 */
package app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.LocalAppColors

@Composable
fun CardWithAction(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.surface,
    shape: Shape = RoundedCornerShape(16.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    padding: PaddingValues = PaddingValues(0.dp),
    title: String,
    enabled: Boolean = true,
    onAction: (
        () -> Unit
    )? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Remembered across recompositions, this starts at 0.dp and is set to the title's measured
    // width each time the title is laid out.
    val textWidth = remember { mutableStateOf(0.dp) }

    // Card body with the action label anchored below its end edge
    ConstraintLayout(modifier = modifier.testTag("cardWithAction")) {
        val (card, action) = createRefs()
        Surface(
            modifier = Modifier.constrainAs(card) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The card takes the full span between the parent's start and end, so it stretches
                // to the layout's width instead of wrapping its content.
                width = Dimension.fillToConstraints
            },
            shape = shape,
            color = color,
        ) {
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                content = content,
            )
        }
        // clickable is turned off whenever onAction is null, even if enabled is true, so the
        // null-safe invoke only runs when a callback is present.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(action) {
                    top.linkTo(card.bottom)
                    end.linkTo(card.end)
                }
                .onGloballyPositioned { coordinates ->
                    textWidth.value = with(density) { coordinates.size.width.toDp() }
                }
                .clickable(enabled = enabled && onAction != null) { onAction?.invoke() },
        )
    }
}
