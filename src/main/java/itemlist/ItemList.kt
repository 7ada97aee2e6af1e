package itemlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks2.ClickActionLambda
import app.textfield.BodyText
import names.NameItem

/**
 * A list of names, one row each; tapping a row hands its name to [onItemClick] through
 * ClickActionLambda kind 1. ListItemComposeLambda's default kind restarts it.
 */
@Composable
fun ItemsList(
    items: List<NameItem>,
    onItemClick: (String) -> Unit,
) {
    LazyColumn {
        items(count = items.size) { index ->
            val item = items[index]
            BodyText(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ClickActionLambda(1, onItemClick, item) as () -> Unit)
                    .padding(16.dp),
            )
        }
    }
}
