package bottombar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offers.ui.CallbackAction
import com.evdavio.bottombar.data.model.BottomBarItem
import theme.LocalAppColors

/**
 * One tab of the bottom bar: a tap hands [item] to [onClick] (CallbackAction's bottom-bar kind).
 * The item holds no label or icon yet, so the tab is a plain square.
 */
@Composable
fun BottomBarTab(modifier: Modifier, item: BottomBarItem, onClick: (BottomBarItem) -> Unit) {
    Box(
        modifier
            .size(48.dp)
            .background(LocalAppColors.current.surface)
            .clickable { CallbackAction(1, item, onClick).invoke() }
    )
}
