package bottombar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offers.ui.CallbackAction
import com.evdavio.bottombar.data.model.BottomBarItem
import formfields.BvText
import theme.LocalAppColors

/**
 * One tab of the bottom bar: its item's label (in the accent colour while its section shows) and, when it has
 * open bets, their count on a badge; a tap hands [item] to [onClick] (CallbackAction's bottom-bar kind).
 */
@Composable
fun BottomBarTab(modifier: Modifier, item: BottomBarItem, onClick: (BottomBarItem) -> Unit) {
    val colors = LocalAppColors.current
    Box(
        modifier
            .background(if (item.selected) colors.surfaceVariant else colors.surface)
            .clickable { CallbackAction(1, item, onClick).invoke() },
        contentAlignment = Alignment.Center,
    ) {
        BvText(item.label, color = if (item.selected) colors.accent else colors.textPrimary)
        item.count?.takeIf { it > 0 }?.let { count ->
            BvText(count.toString(), Modifier.align(Alignment.TopEnd).padding(2.dp).background(colors.accent, CircleShape).padding(horizontal = 4.dp), colors.onAccent)
        }
    }
}
