package injection

import com.evdavio.feature.velderio.ui.views.fragments.streaming.VirtualSportsHeaderFragment

/** Injects the sportsbook's screens: the virtual-sports header gets its player connector and the bus. */
interface SportsbookInjector {
    fun inject(fragment: VirtualSportsHeaderFragment)
}
