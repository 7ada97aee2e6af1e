package inject

import com.evdavio.commons.presentation.di.modules.CommonsModule
import com.evdavio.core.bus.Bus
import javax.inject.Provider

/** The commons module's provider of the app's one event bus. */
class BusProvider(@JvmField val module: CommonsModule) : Provider<Bus> {
    override fun get(): Bus = provideBus(module)

    companion object {
        @JvmStatic
        fun provideBus(module: CommonsModule): Bus = Bus.getInstance()
    }
}
