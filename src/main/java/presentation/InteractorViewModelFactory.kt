package presentation

import javax.inject.Provider

/** The login component's interactor view model binding, over what [interactor] yields; [kind] is the id the component gives it. */
class InteractorViewModelFactory(@JvmField val interactor: Provider<*>, @JvmField val kind: Int)
