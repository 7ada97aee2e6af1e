/*
 * Binds a LogoModel to a no-argument composable call that renders it through LogoComposable with
 * 8dp padding on every side.
 */
package fentadex.logo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import model.LogoModel

internal class LogoContentLambda(
    private val model: LogoModel
) {
    @Composable
    operator fun invoke() {
        LogoComposable.show(model, modifier = Modifier.padding(8.dp))
    }
}
