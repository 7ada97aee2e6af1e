package com.evdavio.feature.search.ui.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's state: [tabsHidden] keeps the tabs hidden whatever the search shows. */
class SearchActivityViewModel : ViewModel() {
    val tabsHidden = MutableLiveData(false)
}
