package com.evdavio.commons.presentation.di.modules

import modules.ModuleProvider

/** The widgets' mapper binding: the components' mapper module is the mapper their presenters take. */
object MapperModule {
    @JvmStatic
    fun mapper(module: ModuleProvider): ModuleProvider = module
}
