/*
 * Turns a flow of account sessions into a flow of user-id strings by wrapping each downstream
 * collector in UserIdCollector.
 */
package app.di.providers

import com.evdavio.core.accountmanager.AccountSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdUpdatesFlow(
    val upstream: Flow<AccountSession>
) : Flow<String> {
    /**
     * Each collect call starts a new upstream collection, and every session yields one emission,
     * with repeats not filtered.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ) = upstream.collect(
        collector = UserIdCollector(
            collector = collector
        )
    )

    class UserIdCollector(
        val collector: FlowCollector<String>
    ) : FlowCollector<AccountSession> {
        // Emits the user id while logged in, otherwise an empty string.
        override suspend fun emit(
            value: AccountSession
        ) = collector.emit(
            value = if (value.status.isLoggedIn()) value.user.id else ""
        )
    }
}
