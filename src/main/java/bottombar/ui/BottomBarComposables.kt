package bottombar.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.bottombar.data.model.BottomBarItem

/** The bottom bar: a tab for each of [items] side by side, sharing its width; a tap hands the tab's item to [onClick]. */
@Composable
fun BottomBar(modifier: Modifier, items: List<BottomBarItem>, onClick: (BottomBarItem) -> Unit) {
    Row(modifier) {
        items.forEach { BottomBarTab(Modifier.weight(1f).fillMaxHeight(), it, onClick) }
    }
}
