package app.bus

import definitions.ModuleDeclarations
import dsl.module

object ModuleHolder {
    /**
     * Built when ModuleHolder is first accessed and shared by all later reads.
     */
    val module = module(ModuleDeclarations(1))
}
