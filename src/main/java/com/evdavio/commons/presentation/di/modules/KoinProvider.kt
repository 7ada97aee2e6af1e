package com.evdavio.commons.presentation.di.modules

import koinsupport.KoinAccess

/**
 * Returns the shared Koin instance from KoinAccess.Default.
 */
class KoinProvider : KoinAccess {
    override fun getKoin() = KoinAccess.Default.koin()
}
