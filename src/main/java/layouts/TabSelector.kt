package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.textfield.TextComposable
import theme.AppTheme

/** One tab of a [TabSelector]: a competitions tab, [app.tabs.CompetitionTab]. */
typealias Tab = app.tabs.CompetitionTab

/**
 * The tabs side by side, each an equal share of the width; the selected one in the accent colour.
 * Tapping a tab reports its id.
 */
@Composable
fun TabSelector(modifier: Modifier?, tabs: List<Tab>, onTabSelected: (Int) -> Unit) {
    Row((modifier ?: Modifier).fillMaxWidth().background(AppTheme.colors.surface)) {
        tabs.forEach { tab ->
            Box(
                Modifier
                    .weight(1f)
                    .selectable(selected = tab.isSelected, role = Role.Tab) { onTabSelected(tab.id) }
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                TextComposable(
                    tab.title,
                    color = if (tab.isSelected) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                    style = AppTheme.typography.label,
                )
            }
        }
    }
}
