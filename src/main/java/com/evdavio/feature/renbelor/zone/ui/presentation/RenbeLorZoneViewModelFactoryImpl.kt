package com.evdavio.feature.renbelor.zone.ui.presentation

import zone.CrackTheCodeZoneViewModelFactory

/** The zone view model's factory as the component installs it, over [delegateFactory]. */
class RenbeLorZoneViewModelFactoryImpl(@JvmField val delegateFactory: CrackTheCodeZoneViewModelFactory)
