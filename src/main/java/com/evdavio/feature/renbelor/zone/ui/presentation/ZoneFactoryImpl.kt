/*
 * Implements ZoneViewModel.Factory by passing each ZoneParams straight to the creator, which
 * builds the view model.
 */
package com.evdavio.feature.renbelor.zone.ui.presentation

import crackthecodezone.ZoneParams
import zoneviewmodel.ZoneViewModelCreator

/** The ZoneViewModel factory over its [creator]. */
class ZoneFactoryImpl(val creator: ZoneViewModelCreator) : ZoneViewModel.Factory {
    override fun create(params: ZoneParams) = creator.create(params)
}
