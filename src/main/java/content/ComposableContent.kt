package content

import androidx.compose.runtime.Composable

/** The middle part of an item row, drawn between its leading and trailing parts. */
fun interface ComposableContent {
    @Composable
    fun Content()
}
