package com.evdavio.feature.casino.ui.mvi.home

import app.casino.ui.CasinoHomeData

/** The casino home's pages, over the home data last handed in (null until the home has loaded). */
class CasinoHomeFragmentPagerAdapter {
    @JvmField
    var homeData: CasinoHomeData? = null
}
