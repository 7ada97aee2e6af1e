package toolbar

import androidx.compose.runtime.Composable
import app.ui.compose.TopAppBarWithBack

/** The design system's top bar: a back arrow and the screen's title. */
@Composable
fun BvTopBar(title: String, onBackClick: () -> Unit) = TopAppBarWithBack(title = title, onBackPressed = onBackClick)
