package com.evdavio.core.navigation.model

import ctamodel.Cta

/** The calls to action of the cashier. */
sealed class CashierCta : Cta {
    /** Opens the cashier. */
    class Open : CashierCta()

    /** The cashier's default action, sent when its web form closes. */
    class Default : CashierCta()

    /** Leaves the cashier for the account's [section] (e.g. "ACCOUNTHISTORYSETTLEDBETS"), with [params] when given. */
    data class NavigateToAccountSection(val section: String, val params: String?) : CashierCta()
}
