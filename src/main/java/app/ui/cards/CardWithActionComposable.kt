/*
 * Draws a card surface inside a constraint layout and, when hasAction is true, an action button
 * centred on the card's bottom edge so that it straddles that edge. The button measures itself in
 * onPlaced and writes its height into the shared actionHeight state. The card's column reads that
 * state to add a spacer of half that height, which keeps the content clear of the part of the
 * button that overlaps the card. Because the spacer reads the state, it follows each new
 * measurement of the button.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.buttons.ActionButton

@Composable
internal fun ConstraintLayoutScope.CardWithActionComposable(
    shape: Shape,
    color: Color,
    hasAction: Boolean,
    density: Density,
    onActionClick: () -> Unit,
    actionText: String,
    actionPadding: PaddingValues,
    actionArrangement: Arrangement.Vertical,
    actionAlignment: Alignment.Horizontal,
    actionHeight: MutableState<Dp>,
    actionContent: @Composable ColumnScope.() -> Unit
) {

    // The action reference is only constrained when hasAction is true.
    val (card, action) = createRefs()

    Surface(
        modifier = Modifier.constrainAs(card, ParentConstraints),
        shape = shape,
        color = color
    ) {
        // card content
        Column(
            modifier = Modifier
                .testTag("cardWithAction_content")
                .fillMaxWidth()
                .padding(actionPadding),
            verticalArrangement = actionArrangement,
            horizontalAlignment = actionAlignment
        ) {
            actionContent()

            // For example, a 48 dp button adds a 24 dp spacer, which is the half that hangs over
            // the card.
            if (hasAction) {
                // leaves room for half of the action's height
                Spacer(modifier = Modifier.height(actionHeight.value / 2))
            }
        }
    }

    if (hasAction) {
        // The height is converted from pixels to dp with the given density, so 96 px at density 2
        // stores 48 dp.
        ActionButton(
            onActionClick,
            actionText,
            Modifier
                .testTag("cardWithAction_action")
                .onPlaced { coordinates ->
                    actionHeight.value = with(density) { coordinates.size.height.toDp() }
                }
                .constrainAs(action) {
                    centerHorizontallyTo(card)
                    // Puts the button's vertical centre on the card's bottom edge, so half of it
                    // lies over the card.
                    centerAround(card.bottom)
                }
        )
    }
}
