/*
 * Small layout helpers: a horizontal divider and a 1 dp vertical line, both drawn in the
 * LocalAppColors divider color, plus fixed-height spacers of 16, 8 and 4 dp.
 */
@file:JvmName("HowItWorksLayouts")

package app.howitworks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun Separator(modifier: Modifier = Modifier) {
    // Keeps the Material Divider's default thickness and overrides only its color.
    Divider(
        modifier = modifier,
        color = LocalAppColors.current.divider
    )
}

// Thin vertical line in the divider color
@Composable
fun Tile(modifier: Modifier) {
    // Only the width is set here. The caller's modifier must give the line a height, because an
    // empty Box otherwise measures to zero height and nothing shows.
    Box(
        modifier = modifier
            .width(1.dp)
            .background(LocalAppColors.current.divider, RectangleShape)
    )
}

/**
 * These spacers set only height. Inside a Row they add no horizontal gap.
 */
@Composable
fun SpacerLarge() {
    Spacer(
        Modifier.height(16.dp)
    )
}

@Composable
fun SpacerMedium() {
    Spacer(
        Modifier.height(8.dp)
    )
}

@Composable
fun SpacerSmall() {
    Spacer(
        Modifier.height(4.dp)
    )
}
