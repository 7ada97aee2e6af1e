package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.BodyText

/** [items] one under another, each as its text; a tap on one hands it to [onItemClick]. */
@Composable
fun ItemList(modifier: Modifier, items: List<*>, onItemClick: (Any?) -> Unit) = Column(modifier.testTag("itemList")) {
    items.forEach { item ->
        BodyText(item.toString(), Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp))
    }
}
