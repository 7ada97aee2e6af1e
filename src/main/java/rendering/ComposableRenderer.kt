@file:JvmName("ComposableRenderer")

package rendering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Draws [content], the composable lambda it is handed, in place. */
@Composable
fun Render(content: ComposableLambda) {
    content.invoke(currentComposer, 0)
}
