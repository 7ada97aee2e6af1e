package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.TopAppBarWithBack
import theme.LocalAppColors

/** A screen under a top bar with a back arrow, its [title] and [actions] on the right. */
@Composable
fun AppScaffold(
    title: String,
    onBack: () -> Unit,
    actions: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        TopAppBarWithBack(title, actions = { actions() }, onBackPressed = onBack)
        content()
    }
}
