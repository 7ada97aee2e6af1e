package ui.skeleton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import listitems.ItemData

/** A list entry showing the [item]'s value; a tap hands the value to [onClick]. */
@Composable
fun SkeletonItem(item: ItemData, onClick: (String) -> Unit, modifier: Modifier) {
    BodyText(item.value, modifier.testTag("skeletonItem").fillMaxWidth().clickable { onClick(item.value) }.padding(16.dp))
}
