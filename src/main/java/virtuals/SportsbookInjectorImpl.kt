package virtuals

import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.fragments.streaming.VirtualSportsHeaderFragment
import injection.SportsbookInjector
import player.service.FentaDexConnector

/** Gives each virtual-sports header its own player connector and the app's bus. */
class SportsbookInjectorImpl : SportsbookInjector {
    override fun inject(fragment: VirtualSportsHeaderFragment) {
        fragment.player = FentaDexConnector()
        fragment.bus = Bus.getInstance()
    }
}
