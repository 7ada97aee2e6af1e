/*
 * Exposes the footer Koin module, whose declarations come from ModuleDeclarations(3).
 */
package di.modules

import definitions.ModuleDeclarations
import org.koin.core.module.Module
import org.koin.dsl.module

val FooterDiModule: Module = module(moduleDeclaration = ModuleDeclarations(3))
