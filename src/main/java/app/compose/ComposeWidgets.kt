package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A field's error line in the error colour, with an optional leading [icon]; nothing when [label] is null. */
@Composable
fun ComposeWidgets(icon: ImageVector?, label: Int?) {
    if (label == null) return
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        icon?.let { Icon(it, contentDescription = null, tint = LocalAppColors.current.error) }
        Text(stringResource(label), color = LocalAppColors.current.error)
    }
}
