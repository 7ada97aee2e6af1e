package di.providers2

import app.composables.ModuleBuilder
import definitions.ComposableModule
import helpers.DensityHelper

// Module built from its definition.
object AppModuleHolder {

    /**
     * It is built once, on first access to the object.
     */
    @JvmField
    val appModule: ModuleBuilder = DensityHelper.buildModule(ComposableModule(1))
}
