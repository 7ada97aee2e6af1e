package com.evdavio.feature.casino.ui.mvi.delegates.search

import androidx.fragment.app.Fragment

/** The casino lobby's search row: the [fragment] that shows it (null once that is gone), where voice search reports back. */
class SearchRowDelegate(val fragment: Fragment?)
