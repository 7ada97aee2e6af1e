/*
 * Checks that ProfitAndLossModule exposes exactly one binding, for ScreenDependency, whose
 * provider builds a dependency that leads back through its module to the ScreenComponent it was
 * given.
 */
package app.screens

import app.components.ScreenComponent
import app.dependencies.ScreenDependency
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ProfitAndLossModuleTest {

    @Test
    fun theScreenDependencyLeadsBackToTheModuleAndItsComponent() {
        val screen = object : ScreenComponent {}
        val module = ProfitAndLossModule(screen)
        val binding = module.bindings().single()

        val dependency = binding.provider() as ScreenDependency
        assertSame(ScreenDependency::class.java, binding.type)
        assertSame(screen, dependency.module.component)
        // Each provider call builds a new instance.
        assertNotSame(dependency, binding.provider())
    }
}
