/*
 * Composable body that shows the logo overlay for the LogoModel currently held in the given State.
 * When Compose reports that nothing changed and the composer is skipping, it skips the whole
 * group.
 */
package app.alleto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import fentadex.logo.LogoOverlay
import model.LogoModel

class ComposeContent(private val target1: State<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            (@Composable { LogoOverlay.show(target1.value as LogoModel?) } as (Composer, Int) -> Unit)(p0, 0)
        }
    }
}
