package bottombar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.bottombar.data.model.BottomBarItem

/** The bottom bar: a tab for each of [items] side by side; a tap hands the tab's item to [onClick]. */
@Composable
fun BottomBar(modifier: Modifier, items: List<BottomBarItem>, onClick: (BottomBarItem) -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        items.forEach { BottomBarTab(Modifier, it, onClick) }
    }
}
