package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A plain light-grey block that stands where content has not come yet. */
@Composable
fun Placeholder() {
    Box(Modifier.fillMaxWidth().height(48.dp).background(Color.LightGray))
}
