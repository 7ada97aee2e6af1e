package app.bus

import app.di4.Provider2
import com.evdavio.core.bus.Bus
import session.SessionRepository

/** The account feature's component: the bus and the session its screens' presenters take. */
interface AccountFeatureComponent {
    fun bus(): Bus
    fun sessionRepository(): SessionRepository

    class BusProvider(private val component: AccountFeatureComponent) : Provider2<Any> {
        override fun get(): Any = component.bus()
    }
}
