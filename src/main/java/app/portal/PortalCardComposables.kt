/*
 * Exposes content, a composable lambda that draws nothing when invoked.
 */
package app.portal

import androidx.compose.runtime.Composable

object PortalCardComposables {
    val content: @Composable () -> Unit = {}
}
