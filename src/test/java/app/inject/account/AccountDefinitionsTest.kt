/*
 * Registers the two account use cases in a Koin module next to an unqualified CoroutineScope and
 * an appScope-qualified one. It checks that both use cases received the qualified scope and that
 * the flow use case received the single AccountManagerProxy.
 */
package app.inject.account

import app.account.domain.AccountUpdatesUseCase
import app.account.domain.FlowAccountUpdatesUseCase
import app.inject.qualifier.appScope
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.core.api.push.WebSocketService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The account module's two use-case definitions resolve their work's scope under the appScope qualifier, not any CoroutineScope. */
class AccountDefinitionsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theUseCasesRunInTheAppScope() {
        // The Unconfined scope is kept as a reference so assertSame can tell it apart from the
        // Default one.
        val app = CoroutineScope(Dispatchers.Unconfined)
        val koin = startKoin {
            modules(module {
                // The unqualified scope is a decoy: a definition that picked it would fail the
                // assertSame checks.
                single { CoroutineScope(Dispatchers.Default) }
                single(appScope) { app }
                single { AccountManagerProxy() }
                single { PushGatewayService(WebSocketService(OkHttpClient(), "ws://127.0.0.1:1")) }
                // As the account module (DispatchFunction kind 5) registers them.
                single { AccountUpdatesUseCaseFactory()(this, it) as AccountUpdatesUseCase }
                // Both definitions pass the Koin scope and parameters to the factory and cast the
                // result to the declared type.
                single { ModuleDefinitionFunction(0)(this, it) as FlowAccountUpdatesUseCase }
            })
        }.koin
        val updates = koin.get<AccountUpdatesUseCase>()
        val flow = koin.get<FlowAccountUpdatesUseCase>()
        assertSame(app, updates.scope)
        assertSame(app, flow.scope)
        assertSame(koin.get<AccountManagerProxy>(), flow.accountManager)
        // Given 1 and two equal strings, the function returns true.
        assertEquals(true, ModuleDefinitionFunction(1)("a", "a"))
    }
}
