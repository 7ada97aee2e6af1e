package di.modules

import Ll.ModuleDeclarations
import org.koin.core.module.Module
import iq.ModuleDsl

/**
 * A top-level val, so the module is built once, when first read.
 */
val FooterDiModule: Module = ModuleDsl.module(ModuleDeclarations(3))
