package com.evdavio.feature.casino.ui.presenters

/** The casino game screen's presenter: the seconds played so far ([elapsedSeconds]), shown on [view]. */
class CasinoGamePresenter(val view: CasinoGameView) {
    var elapsedSeconds = 0L
}
