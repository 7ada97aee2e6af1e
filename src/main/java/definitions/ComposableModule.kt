package definitions

import com.evdavio.feature.flags.FeatureFlag
import di.providers2.CoroutineLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * A Koin module body; [kind] picks which module it declares. Kind 1 is the feature-flag module of
 * the Dagger-to-Koin bridge (di.providers2.AppModuleHolder): a factory of the app's FeatureFlag,
 * whose definition is CoroutineLambda's kind 0, so each get reads the flags installed at that time.
 */
class ComposableModule(private val kind: Int) : (Module) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        when (kind) {
            1 -> module.factory<FeatureFlag>(definition = CoroutineLambda(0) as Definition<FeatureFlag>)
            else -> throw IllegalArgumentException("No module declaration of kind $kind")
        }
    }
}
