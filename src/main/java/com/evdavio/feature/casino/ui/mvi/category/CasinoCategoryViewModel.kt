package com.evdavio.feature.casino.ui.mvi.category

import androidx.lifecycle.ViewModel

/** The casino category screen's view model; its actions are processed by [actionProcessorHolder]. */
class CasinoCategoryViewModel(val actionProcessorHolder: CasinoCategoryActionProcessorHolder) : ViewModel()
