/*
 * Registers a TabsRepository with ServiceLocator and checks TabStateSupplier's two variants: 0
 * returns that repository's tabs, and 1 returns a MutableState holding true.
 */
package app.tabs.factories

import androidx.compose.runtime.MutableState
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import tabsdata.TabsRepository

class TabStateSupplierTest {

    @Test
    fun theTabsComeFromTheRegisteredRepositoryAndTheOtherVariantIsAnOnState() {
        ServiceLocator.register(listOf(object : TabsRepository {
            override fun getTabs() = listOf("Sports", "Casino")
        }))
        assertEquals(listOf("Sports", "Casino"), TabStateSupplier(0).invoke())
        assertEquals(true, (TabStateSupplier(1).invoke() as MutableState<*>).value)
    }
}
