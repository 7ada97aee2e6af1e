package secondarycomponent

import javax.inject.Provider
import secondarymodules.SecondaryFactory

/** The secondary feature component: it provides its factory. */
class SecondaryComponent {
    lateinit var provider: Provider<SecondaryFactory>
}
