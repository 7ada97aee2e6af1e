/*
 * Chooses what to compose from id. The presenter must match that choice: a ThunderbiteFragment for
 * 0 and a String for anything else. Otherwise the cast throws during composition.
 */
package app.auth.validation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evdavio.feature.thunderbite.ui.ThunderbiteFragment
import app.howitworks.ScaffoldComposables
import theme.AppTheme

// id 0: экран Thunderbite внутри scaffold, иначе иконка с presenter в качестве contentDescription.
class ThunderbiteSwitchContent(
    private val presenter: Any,
    private val id: Int,
) {
    @Composable
    operator fun invoke() {
        when (id) {
            0 ->
                ScaffoldComposables.scaffold {
                    // A fresh ThunderbiteScreenContent is created on each recomposition here; it
                    // holds nothing but the fragment reference, so this costs no state.
                    ThunderbiteScreenContent(presenter as ThunderbiteFragment).invoke()
                }

            else ->
                Icon(
                    painter = painterResource(R.drawable.icon_how_it_works),
                    contentDescription = presenter as String,
                    tint = AppTheme.colors.textPrimary,
                )
        }
    }
}
