@file:JvmName("TopBarComposables")

package home.topbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.TopAppBarWithBack

/** A switch in the top bar, on while [checked]; each flip calls [onToggle]. ToggleWrapper re-runs it as `toggle`. */
@Composable
fun toggle(checked: Boolean, onToggle: () -> Unit, modifier: Modifier) =
    Switch(checked = checked, onCheckedChange = { onToggle() }, modifier = modifier)

/**
 * The top bar with a back arrow at its start and a close cross at its end, no title; MultiContentFunction
 * re-runs it as `TopBar`.
 */
@Composable
fun TopBar(onStartIconClick: () -> Unit, onEndIconClick: () -> Unit, modifier: Modifier) =
    TopAppBarWithBack(title = "", modifier = modifier, onBackPressed = onStartIconClick, actions = {
        IconButton(onClick = onEndIconClick) { Icon(imageVector = Icons.Filled.Close, contentDescription = "Close") }
    })
