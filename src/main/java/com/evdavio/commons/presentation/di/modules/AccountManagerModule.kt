package com.evdavio.commons.presentation.di.modules

/**
 * The account module of the app's DI: the app's [KoinProvider], whose Koin hands out the account manager
 * (the offers and betslip factories take the one object under both names).
 */
typealias AccountManagerModule = KoinProvider
