package com.evdavio.feature.renbelor.zone.ui.presentation

import zoneviewmodel.ZoneViewModelCreator

/** The ZoneViewModel factory over its [creator]. */
class ZoneFactoryImpl(val creator: ZoneViewModelCreator) : ZoneViewModel.Factory
