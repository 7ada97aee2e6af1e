package com.evdavio.feature.account.ui.presentation.views

/** The identity check's occupations list as its presenter drives it. */
interface KYCOccupationsListView {
    fun showProgress()
    fun hideProgress()

    /** A page of occupations: it takes the list's place when [replace], else follows the ones shown. */
    fun showOccupations(occupations: List<String>, replace: Boolean)

    /** The server gave no answer. */
    fun showError()
}
