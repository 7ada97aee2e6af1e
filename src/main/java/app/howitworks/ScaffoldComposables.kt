/*
 * Wraps screen content in a Material Scaffold painted with the app's background colour.
 */
package app.howitworks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/** A screen's frame: the app's background behind [content]. */
object ScaffoldComposables {
    @Composable
    fun scaffold(content: @Composable () -> Unit) {
        // The padding the Scaffold reserves is applied to the Box, so the content is inset by it.
        Scaffold(backgroundColor = LocalAppColors.current.background) { padding ->
            Box(Modifier.padding(padding)) { content() }
        }
    }
}
