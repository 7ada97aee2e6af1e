/*
 * Shows the logo inside a ContentSurface only when a model is present and marked visible. A null
 * model or a false isVisible composes nothing.
 */
package fentadex.logo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.cards.ContentSurface
import model.LogoModel

object LogoOverlay {
    @Composable
    fun show(logoModel: LogoModel?, modifier: Modifier = Modifier) {
        if (logoModel?.isVisible == true) {
            ContentSurface(modifier, content = { LogoContentLambda(logoModel)() })
        }
    }
}
