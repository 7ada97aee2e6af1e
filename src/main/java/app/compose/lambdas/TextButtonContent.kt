/*
 * Shows viewState's title as a white text button indented 12dp from the start; tapping it sets
 * visible to true, which shows the overlay in the feed.
 */
package app.compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import typography.TextButton

@Composable
fun TextButtonKt(viewState: ViewState, visible: MutableState<Boolean>) {
    TextButton(text = viewState.title, modifier = Modifier.padding(start = 12.dp).clickable { visible.value = true }, contentColor = Color.White)
}
