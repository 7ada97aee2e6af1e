package com.evdavio.commons.presentation.di.modules

import org.koin.core.component.KoinComponent

/** The account module of the app's DI: the account manager it hands out is Koin's single. */
class AccountManagerModule : KoinComponent
