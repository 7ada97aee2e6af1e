package com.evdavio.feature.account.ui.presentation.views.recyclerview.rows

/** The open-bets list's row that adds the unsettled bets of the sports book. */
class EvtaVioSportsAddUnsettledRow
