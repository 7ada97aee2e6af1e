/*
 * Reads FeatureDefinitions' bindings, each of which returns a list of modules from its provider.
 * The test checks that a binding builds a new module on every call and that the theme module has
 * enableFakeData off. It also checks that both widget components get the same module class and
 * that exactly 24 distinct types are bound.
 */
package velderio.definitions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test

class FeatureDefinitionsTest {

    private val bindings = FeatureDefinitions(Any()).bindings()

    /**
     * single fails if the type is bound more than once or not at all.
     */
    private fun modules(type: Class<*>) = bindings.single { it.type == type }.provider() as List<*>

    @Test
    fun eachBindingBuildsItsComponentsModulesAfreshWithTheMockFeaturesFlag() {
        val theme = modules(app.core.di.ThemeComponent::class.java).single() as velderio.di.VeldeRioModuleHolder.Module
        assertFalse(theme.enableFakeData)
        assertNotSame(theme, modules(app.core.di.ThemeComponent::class.java).single())

        val basic = modules(app.widgets.di.BasicWidgetComponent::class.java).single()
        val generic = modules(app.widgets.di.GenericWidgetComponent::class.java).single()
        assertEquals(velderio.widgets.di.features.WidgetModuleHolder.Module::class.java, basic!!.javaClass)
        assertEquals(basic.javaClass, generic!!.javaClass)
        assertEquals(24, bindings.map { it.type }.distinct().size)
    }
}
