package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.bettingapp.R
import theme.LocalAppColors
import theme.LocalAppTypography

/** The link under a collapsible text: "Show more" while collapsed, "Show less" once [expanded]. */
@Composable
fun ShowMoreToggle(expanded: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) = Text(
    text = stringResource(if (expanded) R.string.show_less else R.string.show_more),
    modifier = modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
    color = LocalAppColors.current.accent,
    style = LocalAppTypography.current.labelBold,
)
