/*
 * Draws the competition top bar from CompetitionUiState.topBar and CompetitionTheme.topBar and
 * hands it six click callbacks. Five of them take no inputs, so each is built once, stored in a
 * composer slot and reused afterwards. The navigate callback lives in its own group and is rebuilt
 * from the current navigator when composer.J reports a change. All six are passed to
 * TopBarComposables.TopBar.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.actions.NavigateAction
import appcore.ModuleHelper
import app.navigation.CompetitionNavigator
import app.styles.CompetitionTheme
import home.topbar.TopBarComposables

class TabsContent(val key: CompetitionUiState, val state: CompetitionNavigator) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.h() is true, only composer.D()
        // runs and no top bar is drawn.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val topBarState = key.topBar
            val topBarTheme = CompetitionTheme.topBar

            // Callbacks without inputs are created once and remembered.
            composer.K(138016905)
            // Composer.Empty means the slot is still unset, so a new callback is built and stored
            // with composer.n; later passes reuse the stored object.
            var remembered = composer.v()
            if (remembered == Composer.Empty) {
                remembered = StartIconClick(0)
                composer.n(remembered)
            }
            val startIconClick = remembered as () -> Unit
            // ModuleHelper.nextGroup is called with a new key before each further slot, and its
            // result gets the same Composer.Empty check.
            remembered = ModuleHelper.nextGroup(composer, 138018569)
            if (remembered == Composer.Empty) {
                remembered = TitleClick(0)
                composer.n(remembered)
            }
            val titleClick = remembered as () -> Unit
            remembered = ModuleHelper.nextGroup(composer, 138020201)
            if (remembered == Composer.Empty) {
                remembered = EndIconClick(0)
                composer.n(remembered)
            }
            val endIconClick = remembered as () -> Unit
            remembered = ModuleHelper.nextGroup(composer, 138021897)
            if (remembered == Composer.Empty) {
                remembered = SecondaryClick(0)
                composer.n(remembered)
            }
            val secondaryClick = remembered as () -> Unit
            remembered = ModuleHelper.nextGroup(composer, 138023593)
            if (remembered == Composer.Empty) {
                remembered = MenuClick(0)
                composer.n(remembered)
            }
            val menuClick = remembered as () -> Unit
            composer.E()

            // Keeps the navigate callback in a group of its own, separate from the five fixed
            // callbacks.
            composer.K(138025399)
            val navigator = state
            val navigatorChanged = composer.J(navigator)
            var navigateAction = composer.v()
            // A new NavigateAction with the current navigator and 2 is built when composer.J
            // returns true or the slot is empty.
            if (navigatorChanged || navigateAction == Composer.Empty) {
                navigateAction = NavigateAction(navigator, 2)
                composer.n(navigateAction)
            }
            val navigateClick = navigateAction as () -> Unit
            composer.E()

            // The trailing null and 1797504 are passed through unchanged.
            TopBarComposables.TopBar(
                topBarState, topBarTheme, startIconClick, titleClick, endIconClick, secondaryClick, menuClick,
                navigateClick, null, composer, 1797504
            )
        }
    }
}
