package popular

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.HeadlineText

/** The Featured tab's section under its widget list: the "Popular" heading in the app's headline text. */
@Composable
fun PopularWidgets(modifier: Modifier? = null) {
    HeadlineText("Popular", (modifier ?: Modifier).fillMaxWidth().padding(12.dp))
}
