package uistate

/** The referral list's state under the name the sorting sheet and the list content use. */
typealias ReferralsState = app.referral.state.SortingMethodState
