/*
 * Draws a small round surface with a chevron icon that turns to show an open or closed state, and
 * reports taps through onClick. The caller owns the expanded flag. This composable keeps no state
 * of its own beyond the rotation animation, which runs each time expanded changes.
 */
@file:JvmName("DropdownButtonKt")

package app.howitworks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun DropdownButton(
expanded: Boolean,
onClick: () -> Unit,
modifier: Modifier = Modifier,
isEnabled: Boolean = true,
interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // A collapsed chevron sits at 90 degrees and an expanded one at -90, so each toggle animates a
    // 180 degree turn. The label only names the animation for tooling.
    val rotationState by animateFloatAsState(
        targetValue      = if (expanded) -90f else 90f,
        label            = "chevron rotate animation"
    )
    val buttonColor   = LocalAppColors.current.surface
    val contentColor  = LocalAppColors.current.textPrimary
    // The fixed 20 dp size is chained after the caller's modifier rather than replacing it.
    val boxModifier = modifier.then(Modifier.size(20.dp))
    Surface(
        modifier                = boxModifier,
        shape                   = CircleShape,
        color                   = buttonColor,
        contentColor            = contentColor,
        shadowElevation         = 4.dp
    ) {
        // Clicks are taken on the icon, not on the surface. Padding follows clickable, so the
        // padded area is part of the tap target, and isEnabled false turns the click off.
        Icon(
            painter            = painterResource(R.drawable.dropdown_ic),
            contentDescription = "dropdown chevron",
            tint               = LocalAppColors.current.textPrimary,
            modifier           =  Modifier
                .rotate(rotationState)
                .clickable(
                    interactionSource = interactionSource,
                    indication        = ripple(),
                    enabled           = isEnabled,
                    onClickLabel      = null,
                    onClick           = onClick
                )
                .padding(start = 8.dp, top = 5.dp, end = 7.dp, bottom = 5.dp)
        )
    }
}
