package app.auth.di

import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment

/** Injects the PIN screens (PinFragmentInjector); each fragment asks for it when attached. */
interface EvtaVioDataSourceImpl {
    fun injectPinSetupParentFragment(fragment: PinSetupParentFragment)
    fun injectPinSetupFragment(fragment: PinSetupFragment)
    fun injectPinBlockFragment(fragment: PinBlockFragment)
}
