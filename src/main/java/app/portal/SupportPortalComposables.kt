/*
 * Exposes three composable lambdas, PortalCard, PortalSection and content, each with an empty
 * body.
 */
package app.portal

import androidx.compose.runtime.Composable

object SupportPortalComposables {
    val PortalCard: @Composable () -> Unit = {}

    val PortalSection: @Composable () -> Unit = {}

    val content: @Composable () -> Unit = {}
}
