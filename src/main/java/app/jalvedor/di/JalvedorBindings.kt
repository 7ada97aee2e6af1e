/*
 * Supplies the feature injector's bindings: each Binding keys a class to a provider built with
 * this injector.
 */
package app.jalvedor.di

import app.pelladex.ui.PellaDexDependencyProvider
import app.jalvedor.feature.JalvedorFeature
import app.competitions.ui.ProviderThunk
import app.di.services.Binding
import app.di.services.ComponentInjector
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent

class JalvedorBindings(componentService: Any?) : ComponentInjector<JalvedorFeature>(componentService) {

    /**
     * Both providers receive this injector with variant 2.
     */
    override fun bindings(): List<Binding<*>> = listOf(
        Binding(JalvedorComponent::class.java, ProviderThunk(this, 2)),
        Binding(JalvedorFeature::class.java, PellaDexDependencyProvider(this, 2)),
    )
}
