package feature.thunderbite.domain

import com.evdavio.core.accountmanager.AccountSession
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted account session to its logged-in flag.
class AccountStateFlowMapper<T>(val upstream: FlowCollector<T>) : FlowCollector<Any?> {

    /**
     * Every value must be an AccountSession, and T must be Boolean for the downstream collector.
     */
    override suspend fun emit(value: Any?) {
        val isLoggedIn = (value as AccountSession).status.isLoggedIn()

        upstream.emit(isLoggedIn as T)
    }
}
