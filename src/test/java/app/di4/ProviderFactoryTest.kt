/*
 * Checks that ProviderFactory supplies the Bus registered as a Koin single in the global context,
 * both through the static call and through an instance built with 5. It also checks that create
 * hands back a given instance and refuses null.
 */
package app.di4

import com.evdavio.commons.presentation.di.modules.CoreModule
import com.evdavio.core.bus.Bus
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ProviderFactoryTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun busComesFromTheKoinRootScope() {
        val bus = Bus()
        stopKoin() // a test before may have left its Koin running
        // The module registers this exact Bus, so the identity checks prove the value comes from
        // Koin and is not newly built.
        startKoin { modules(module { single { bus } }) }

        assertSame(bus, ProviderFactory.provideBus(CoreModule()))
        assertSame(bus, ProviderFactory(CoreModule(), 5).get())
    }

    @Test
    fun createHandsOutItsInstanceAndRejectsNull() {
        val instance = Any()

        assertSame(instance, ProviderFactory.create(instance).get())
        // create rejects null at the call itself, before any get is made.
        assertThrows(NullPointerException::class.java) { ProviderFactory.create(null) }
    }
}
