package com.evdavio.commons.presentation.di.modules

/** The account module under the name the service factory casts to: the same module. */
typealias AccountModule = AccountManagerModule
