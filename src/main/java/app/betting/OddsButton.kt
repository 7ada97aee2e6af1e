package app.betting

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun OddsButton(onClick: () -> Unit, modifier: Modifier, selected: Boolean, disabled: Boolean) {
    val theme = AppTheme.current
    val backgroundColor by animateColorAsState(
        if (disabled) theme.bc_on_primary
        else if (selected) theme.primary
        else theme.bc_surface_5,
        label = "backgroundColor"
    )
    val textColor by animateColorAsState(
        if (disabled) theme.fc_on_primary
        else theme.fc_surface_on_5,
        label = "backgroundColor"
    )
    val oddsTextColor by animateColorAsState(
        if (disabled) theme.fc_on_primary_variant
        else if (selected) theme.fc_primary
        else theme.fc_surface_6,
        label = "backgroundColor"
    )
    Box(modifier = modifier) {
        Surface(
            modifier = Modifier
                .height(56.dp),
            shape = RoundedCornerShape(5.dp, 0.dp, 0.dp, 5.dp),
            color = backgroundColor,
            border = BorderStroke(1.dp, textColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !disabled) { onClick() },
                contentAlignment = Alignment.Center
            ) {
                X5ButtonText(text = "", modifier = Modifier, color = oddsTextColor)
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_bc_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 11.dp),
            colorFilter = ColorFilter.tint(textColor)
        )
    }
}
