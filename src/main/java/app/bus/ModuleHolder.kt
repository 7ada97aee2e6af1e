/*
 * Builds one Koin module from ModuleDeclarations(1) when the object is first accessed.
 */
package app.bus

import definitions.ModuleDeclarations
import org.koin.dsl.module

object ModuleHolder {
    val module = module(moduleDeclaration = ModuleDeclarations(1))
}
