package footerdi

import footerui.FooterPresenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Hands the footer view its presenter, a new one from the footer Koin module on each call. The
 * Application registers it with the app's components.
 */
class FooterEntryPoint : KoinComponent {
    fun provide(): FooterPresenter = get()
}
