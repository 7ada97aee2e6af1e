package listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.StyledText

/** The [state]'s title over each of [items], each drawn by [itemContent]. */
@Composable
fun ListItems(state: ListItemState, items: List<ItemData>, itemContent: @Composable (ItemData) -> Unit) {
    Column {
        StyledText(state.title, Modifier.padding(16.dp))
        items.forEach { itemContent(it) }
    }
}
