package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

/** The occupation step's two loading indicators: the first load of the options and the submit. */
enum class ProgressType { INITIAL, SUBMIT }
