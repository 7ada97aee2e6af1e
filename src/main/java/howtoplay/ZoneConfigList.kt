/*
 * Stacks one ConfigItem per config in a start-aligned column with 12.dp gaps, in list order; an
 * empty list gives an empty column.
 */
@file:JvmName("ZoneConfigList")

package howtoplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torsavik.TorsaVikConfig

@Composable
fun ConfigList(modifier: Modifier = Modifier, configs: List<TorsaVikConfig>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each item is emitted without a key and with its default modifier.
        configs.forEach { config ->
            ConfigItem(config)
        }
    }
}
