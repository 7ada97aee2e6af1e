/*
 * Declares no behaviour of its own. Subclasses such as ContactUsFragment read these fields, for
 * instance navigator and supportInfo on a click.
 */
package portal

import androidx.fragment.app.Fragment
import app.config.ResourceFlags
import app.ui.messages.CustomNotification
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.navigation.model.ContactUsCta
import cta.CtaNavigator
import obrevo.factories.ObreVoViewModelFactory

/** A safer-gambling portal screen: the six parts its injector sets on it. */
abstract class PortalFragment : Fragment() {
    /**
     * Each is lateinit, so reading one before the injector sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ObreVoViewModelFactory
    lateinit var navigator: CtaNavigator
    lateinit var accountManager: AccountManagerProxy
    lateinit var customNotification: CustomNotification
    lateinit var supportInfo: ContactUsCta
    lateinit var configuration: ResourceFlags
}
