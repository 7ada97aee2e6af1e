package scaffold

import androidx.compose.runtime.Composable
import app.ui.compose.TopAppBarScreen

/** A screen under the app's top bar with [title] and a back button that calls [onBackPressed]. */
@Composable
fun ScreenWithCustomTabBar(title: String, onBackPressed: () -> Unit, content: @Composable () -> Unit) =
    TopAppBarScreen(title = title, onBackPressed = onBackPressed, content = content)
