@file:JvmName("TopBarComposables")

package home.topbar

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A switch in the top bar, on while [checked]; each flip calls [onToggle]. ToggleWrapper re-runs it as `toggle`. */
@Composable
fun toggle(checked: Boolean, onToggle: () -> Unit, modifier: Modifier) =
    Switch(checked = checked, onCheckedChange = { onToggle() }, modifier = modifier)
