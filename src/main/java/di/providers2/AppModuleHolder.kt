package di.providers2

import org.koin.core.module.Module
import definitions.ComposableModule
import org.koin.dsl.module

// Module built from its definition.
object AppModuleHolder {

    /**
     * It is built once, on first access to the object.
     */
    @JvmField
    val module: Module = module(moduleDeclaration = ComposableModule(1))
}
