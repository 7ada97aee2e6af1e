/*
 * Checks both branches of SwitchProvider. Index 0 builds a DataRepository from a data source
 * factory on each get, and index 1 hands back the module's events object itself.
 */
package app.casino.lobby

import app.events.di.EventsModule
import datasource.DataSource
import modules.DataSourceFactory
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.DataRepository

class SwitchProviderTest {

    @Test
    fun buildsARepositoryPerCallAndHandsOutTheModulesChannel() {
        val factory = object : DataSourceFactory {
            override fun get(): Any = object : DataSource {}
        }
        val repositories = SwitchProvider(factory, 0)
        val first = repositories.get()
        assertTrue(first is DataRepository)
        // Two get calls give different objects, so nothing is cached between calls.
        assertNotSame(first, repositories.get())

        val module = EventsModule()
        assertSame(module.events, SwitchProvider(module, 1).get())
    }
}
