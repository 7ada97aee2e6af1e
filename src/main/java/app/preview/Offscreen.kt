package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** A container that draws [content] into an offscreen buffer first, then onto the screen. */
@Composable
fun Offscreen(content: @Composable () -> Unit) =
    Box(Modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) { content() }
