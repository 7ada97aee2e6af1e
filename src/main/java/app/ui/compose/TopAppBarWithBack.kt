/*
 * Builds a Material top app bar whose navigation slot is a back-arrow button that calls
 * onBackPressed. The title is drawn by TopAppBarTitle, and the caller's actions go in the trailing
 * row. Colors default to the theme's background and primary text, and elevation defaults to zero,
 * so the bar sits flat.
 */
package app.ui.compose

import theme.LocalAppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope as StyledFieldComposables
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar

/**
 * The title is passed without a color, so it follows contentColor through LocalContentColor. The
 * modifier applies to the whole bar, not the back button. The button keeps its own test tag, and
 * its auto-mirrored arrow flips in right-to-left layouts.
 */
@Composable
@JvmName("TopAppBarWithBack")
fun TopAppBarWithBack(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.background,
    contentColor: Color = LocalAppColors.current.textPrimary,
    elevation: Dp = 0.dp,
    actions: @Composable (StyledFieldComposables) -> Unit = {},
    onBackPressed: () -> Unit,
) = TopAppBar(
    title = { TopAppBarTitle(title) },
    modifier = modifier,
    navigationIcon = { IconButton(onClick = onBackPressed, modifier = Modifier.testTag("bvTopAppBarTestTags_backButton"), content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }) },
    actions = actions,
    backgroundColor = containerColor,
    contentColor = contentColor,
    elevation = elevation,
)
