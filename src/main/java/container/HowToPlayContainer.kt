package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The how-to-play panel's frame: its content is laid out in a Box, so it can align and layer. */
@Composable
fun HowToPlayContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)
