package com.evdavio.feature.casino.ui.presenters

import mvp.MvpView

/** The casino game screen as its presenter drives it. */
interface CasinoGameView : MvpView {
    fun showElapsedTime(seconds: Long)
}
