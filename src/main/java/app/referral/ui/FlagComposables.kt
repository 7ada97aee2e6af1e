@file:JvmName("FlagComposables")

package app.referral.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * The arrow beside an expandable row: down when collapsed, up when expanded.
 * FlagContent re-runs it under its compiled name `FlagComposables.flag`.
 */
@Composable
@JvmName("flag")
internal fun ExpandArrow(isExpanded: Boolean) = Icon(
    painterResource(R.drawable.down_arrow_icon),
    contentDescription = null,
    modifier = Modifier.size(16.dp).rotate(if (isExpanded) 180f else 0f),
    tint = LocalAppColors.current.iconTint,
)
